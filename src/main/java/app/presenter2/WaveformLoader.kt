/*
 * Opens the audio file at the given path and stores both it and a WaveformFrames built from it on
 * the presenter. It then completes without emitting items, so observers get only onStart and
 * onComplete or onError. Any exception sets tempFilesCreated and goes to the emitter.
 */
package app.presenter2

import com.lorvinix.lorvinix.utils.soundfile.SoundFile

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import app.support.WaveformFrames

/**
 * In subscribe, owner is the ExportVideoPresenter and arg is the audio path.
 */
class WaveformLoader(
    private val owner: Any?,
    private val arg: Any?,
    private val kind: Int
) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val presenter = owner as ExportVideoPresenter
        val path = arg as String
        try {
            // Milliseconds from a monotonic clock, used as the first reference point for progress
            // throttling.
            val progressUpdateTime = System.nanoTime() / 1000000
            val soundFile = SoundFile.open(path, WaveformProgressListener(progressUpdateTime, presenter))
            presenter.soundFile = soundFile

            presenter.audioVisualizer = WaveformFrames(
                soundFile!!,
                presenter.view.getSelectedTabIndex(),
                presenter.clipDurationMillis
            )

            emitter.onComplete()
        } catch (e: Exception) {
            // Setting this flag also makes WaveformProgressListener return false on later progress
            // calls.
            presenter.tempFilesCreated = true
            // tryOnError skips the global error handler when the stream is already disposed.
            emitter.tryOnError(e)
        }
    }
}
