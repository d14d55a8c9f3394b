/*
 * Drives a record-and-playback screen. applyState steps a three-state machine that tells the view
 * to record, stop, then report the saved take, and the player methods control the injected
 * PlaybackControl. Player callbacks arrive only after onAttach registers the presenter.
 * setFilePath must run first, because most methods read the lateinit path.
 */
package app.liveaudio

import app.hilt.fragment5.LiveAudioView
import app.liveaudio.PlaybackState.IdleState
import app.liveaudio.PlaybackState.PlayingState
import app.liveaudio.PlaybackState.PreparedState
import app.logging.AppLog
import app.mvp.BasePresenter
import app.player.PlaybackControl
import app.player.PlaybackListener
import app.support.getWaveformData
import com.lorvinix.lorvinix.utils.soundfile.SoundFile
import dispatcher.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveAudioPresenter @Inject constructor(
    private val view: LiveAudioView,
    private val dispatcherProvider: DispatcherProvider,
    private val auditionPlayer: PlaybackControl
) : BasePresenter<LiveAudioView>(), LiveAudioContract, PlaybackListener {

    /**
     * Starts at IdleState, and only applyState and resetPlayer change it.
     */
    private var state: PlaybackState = IdleState
    private lateinit var filePath: String
    /**
     * Only prepareWaveform's coroutine sets this. applyState in PlayingState reads it and throws
     * if that coroutine has not finished.
     */
    private lateinit var waveformArray: IntArray

    override fun setFilePath(filePath: String) {
        this.filePath = filePath
    }

    override fun prepareWaveform() {
        // Prepare heights of waveform
        scope.launch {
            var soundObject: SoundFile? = null
            // The file is opened on the IO dispatcher and the heights are computed on the default
            // dispatcher. The view is then called back in the scope's own context.
            withContext(dispatcherProvider.ioDispatcher()) {
                soundObject = SoundFile.open(filePath, null)
            }

            waveformArray = withContext(dispatcherProvider.defaultDispatcher(), getWaveformData(soundObject))
            view.setWaveform(waveformArray)
            AppLog.debugAll(
                "LiveAudio Presenter",
                "visual list size : ${waveformArray.toList().size} list ${waveformArray.toList()}",
                null
            )
        }
        // This runs right after the launch and does not wait for the waveform, so the player loads
        // from position 0 while decoding goes on.
        auditionPlayer.load(filePath, 0L)
    }

    override fun stopPlayback() {
        auditionPlayer.stop()
    }

    /**
     * Each call advances one step. Idle calls startRecording and moves to Prepared. Prepared calls
     * stopRecording and moves to Playing. From Playing, every further call reports the path,
     * waveform and duration, and the state stays Playing.
     */
    override fun applyState() {
        when (state) {
            PlayingState -> {
                view.onRecordingSaved(filePath, waveformArray, auditionPlayer.getDuration())
            }

            IdleState -> {
                view.startRecording(filePath)
                state = PreparedState
            }

            PreparedState -> {
                view.stopRecording()
                state = PlayingState
            }
        }
    }

    override fun onAttach() {
        auditionPlayer.setListener(this)
    }

    override fun onDetach() {
        super.onDetach()
        auditionPlayer.removeListener(this)
    }

    override fun onReady() {}

    override val isPlaying: Boolean
        get() = auditionPlayer.isPlaying()

    override fun togglePlayback() {
        val isPlaying = auditionPlayer.isPlaying()

        if (isPlaying) {
            auditionPlayer.pause()
            view.showStartRecording()
        } else {
            auditionPlayer.play()
            view.showSaveButton()
        }
    }

    override fun onProgress(progress: Float, remaining: Float, duration: Float, uri: String) {
        // Progress for any other file is ignored.
        if (uri != filePath) return
        view.setProgress(progress)
        view.showRemainingTime(remaining)
    }

    override fun onPaused(uri: String) {
    }

    /**
     * Rewinds so the next play starts over, and shows the full duration as remaining with zero
     * progress.
     */
    override fun onEnded() {
        auditionPlayer.seekTo(0)
        val duration = auditionPlayer.getDuration()
        view.showRemainingTime(duration)
        auditionPlayer.pause()
        view.setProgress(0f)
        view.showStartRecording()
    }

    override fun resetPlayer() {
        view.startRecording( filePath)
        // Puts the machine back one step, so the next applyState calls stopRecording.
        state = PreparedState
        auditionPlayer.pause()
        auditionPlayer.stop()

        view.setProgress(0f)
        view.showStartRecording()
    }
}
