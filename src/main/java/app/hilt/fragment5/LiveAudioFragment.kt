/*
 * Records one live audio clip of at most 15 seconds from the microphone and passes the saved file
 * to the hosting activity. The fragment is the view for an injected LiveAudioContract presenter.
 * Button clicks call into the presenter, and the presenter drives the screen through the
 * LiveAudioView methods. A MediaRecorder and a CountDownTimer share the recording's lifetime:
 * startRecording creates both, each tick updates the remaining time and adds ripples when the
 * input is loud, and stopRecording or onStop tears them down. The presenter is attached once the
 * view is built and detached when the view is destroyed.
 */
package app.hilt.fragment5

import android.animation.ValueAnimator
import android.content.Context
import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import app.liveaudio.LiveAudioContract
import app.logging.AppLog
import app.lazy.PermissionRationale as PermissionType
import app.ui.RippleAnimationListener
import app.ui.RippleEffectDrawable
import app.ui.RippleRemovalListener
import app.util.applyStatusBarPadding
import app.util.disable
import app.util.dpToPxInt
import com.lorvinix.permissionrequestflow.PermissionRequestFlow
import com.lorvinix.lorvinix.R
import app.binding.PlayerBinding as FragmentLiveAudioBinding
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.RecordButton
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlin.math.round

@AndroidEntryPoint
class LiveAudioFragment : HiltFragment(), LiveAudioView {

    @Inject lateinit var presenter: LiveAudioContract

    var binding: FragmentLiveAudioBinding by LifecycleAwareViewBinding(null)

    private lateinit var rippleView: RippleEffectDrawable

    /**
     * Seconds recorded so far. Each timer tick updates it, and stopRecording shows it in the
     * title.
     */
    private var elapsedSeconds = 0f

    /**
     * Non-null only between a successful startRecording and the next stopRecording or onStop.
     */
    private var recorder: MediaRecorder? = null

    companion object {

    }
    //region - Lifecycle

    override fun getScreenName(): String = "Live audio"

    override fun onFragmentStart() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails with IllegalArgumentException unless the host implements
        // LiveAudioFragmentListener. onRecordingSaved later casts baseActivity to that listener.
        require(context is LiveAudioFragmentListener) {
            "LiveAudioFragment must be hosted by the activity which is a LiveAudioFragmentListener."
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val builder = PermissionRequestFlow.Builder(
            PermissionType.RecordAudioPermission,
            requireActivity(),
            this
        )
        // A denied record-audio permission closes the screen instead of leaving a recorder that
        // cannot use the microphone.
        builder.callbacks.onDenied = { closeScreen() }
        builder.build()
            .handleState()
        // Fixes the output path under the external cache directory, so each recording writes to
        // the same live_audio.aac file.
        presenter.setFilePath("${baseActivity.externalCacheDir?.absolutePath}/live_audio.aac")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLiveAudioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity.applyStatusBarPadding(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener { closeScreen() }

        arguments?.getString("avatar")?.let {
            binding.cover.setImageURI(it)
        }

        binding.recordButton.setOnClickListener {
            // Stops any playback before applyState, so playback and a new recording never run
            // together.
            if (presenter.isPlaying) {
                presenter.stopPlayback()
            }
            presenter.applyState()
        }
        // The initial title uses the full 15 seconds, formatted with the same string that the
        // timer ticks update.
        binding.title.text = getString(R.string.live_audio, 15f)
        binding.playButton.setOnClickListener {
            presenter.togglePlayback()
        }
        binding.shareButton.setOnClickListener {
            sharePost()
        }
        binding.waveform.disable()
        // The drawable becomes the container background, and onTick adds ripples to it.
        rippleView = RippleEffectDrawable(ContextCompat.getColor(requireContext(), R.color.colorPrimary), requireContext().dpToPxInt(50f))
        binding.container.background = rippleView
        // Called last, after the listeners and views are ready, because the presenter may call
        // back into the view straight away.
        presenter.onAttach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with presenter.onAttach in onViewCreated.
        presenter.onDetach()
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen ends any recording: the timer stops ticking, the recorder is released
        // without a stop() call, and playback halts.
        countDownTimer.cancel()
        recorder?.release()
        recorder = null
        presenter.stopPlayback()
    }
    //endregion

    /** Hands the finished take to the post being written (the presenter's saved-recording state). */
    private fun sharePost() = presenter.applyState()

    //region - CallBacks
    private val countDownTimer = object : CountDownTimer(15000, 100)  {
        // Runs every 100 ms for 15 s. For example, at 12340 ms left, elapsedSeconds becomes 15 -
        // 12.34 = 2.66, and the title shows round(123.4) / 10 = 12.3.
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000f
            elapsedSeconds = 15 - seconds
            // Remaining seconds rounded to one decimal place
            val d = round(millisUntilFinished / 100.0) / 10
            binding.title.text = getString(
                R.string.live_audio, d)

            recorder?.let {
                // maxAmplitude reports the peak since the previous call, so a ripple starts only
                // when that 100 ms window reached at least 2000.
                if (it.maxAmplitude >= 2_000) {
                    val drawable = rippleView
                    val animator = ValueAnimator.ofFloat(0f, 1f)
                    animator.duration = 1500
                    animator.interpolator = LinearInterpolator()
                    // Each ripple copies the drawable's colour, radius and bounds.
                    // RippleRemovalListener removes it once the 1.5 s animation ends.
                    val ripple = RippleEffectDrawable.Ripple(drawable.color, drawable.radius, drawable.bounds)
                    drawable.ripples.add(ripple)
                    animator.addUpdateListener(RippleAnimationListener(ripple, drawable))
                    animator.addListener(RippleRemovalListener(drawable))
                    animator.start()
                }
            }
        }
        override fun onFinish() {
            // Set to exactly 15 because the last tick can leave elapsedSeconds slightly below 15.
            elapsedSeconds = 15f

            stopRecording()
        }
    }
    //endregion

    //region - Implements
    override fun onRecordingSaved(filePath: String, waveformArray: IntArray, length: Float) {
        (baseActivity as LiveAudioFragmentListener).onAudioReady(filePath, waveformArray, length)
        // The listener gets the file first, and only then does the screen close.
        closeScreen()
    }

    override fun showStartRecording() {
        binding.playButton.text =getString(R.string.a11y_play)
        binding.playButton.setIconResource(R.drawable.ic_save_tone)
    }

    override fun setWaveform(waveformArray: IntArray) {
        binding.waveform.setSampleFrom(waveformArray)
    }

    override fun startRecording(filePath: String) {
        binding.root.transitionToState(R.id.motion_recording)
        // MediaRecorder needs setAudioSource before setOutputFormat, and setOutputFormat before
        // setAudioEncoder and prepare(), so these setters keep that order.
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS) // AAC_ADTS
            setOutputFile(filePath)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC) // AAC
            setAudioSamplingRate(44100)
            setAudioEncodingBitRate(96000)
            try {
                prepare()
            } catch (e: IOException) {
                AppLog.e("LiveAudio View", "prepare() failed", null)
                release()
                // This non-local return leaves startRecording itself. recorder keeps its previous
                // value, and the timer and button state stay unchanged.
                return
            }
            start()
        }
        // The timer starts only after the recorder has started, so the 15 s limit covers actual
        // recording time.
        countDownTimer.start()
        binding.recordButton.setRecordingState(RecordButton.RecordingState.RECORDING)
    }

    override fun setProgress(progress: Float) {
        binding.waveform.progress = progress
    }

    override fun stopRecording() {
        // A single zero sample clears the waveform shown during recording.
        setWaveform(intArrayOf( 0))
        binding.root.transitionToState(R.id.motion_end)
        // stop() runs before release() to finish the recording. Both are skipped when no recorder
        // exists, for example after a failed prepare().
        recorder?.apply {
            stop()
            release()
        }
        recorder = null
        countDownTimer.cancel()
        binding.recordButton.setRecordingState(RecordButton.RecordingState.FINISH)
        binding.title.text = getString(R.string.live_audio, elapsedSeconds)
        // Asked for only after the recorder has been stopped and released.
        presenter.prepareWaveform()
    }

    override fun showSaveButton() {
        binding.playButton.text =getString(R.string.a11y_pause)
        binding.playButton.setIconResource(R.drawable.ic_play)
    }

    override fun showRemainingTime(totalElapsedTimeInSeconds: Float) {
        binding.title.text = getString(
            R.string.live_audio, totalElapsedTimeInSeconds)
    }
    //endregion
}
