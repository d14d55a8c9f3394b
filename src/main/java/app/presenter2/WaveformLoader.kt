package app.presenter2

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector

import com.lorvinix.lorvinix.utils.soundfile.SoundFile

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import app.support.WaveformFrames

/**
 * Serves two roles. For analytics events, owner is an EventTime and kind picks the collector call.
 * In subscribe, owner is the ExportVideoPresenter and arg is the audio path.
 */
class WaveformLoader(
    private val owner: Any?,
    private val arg: Any?,
    private val kind: Int
) : ObservableOnSubscribe<Any>, ListenerSet.Event<AnalyticsListener> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: AnalyticsListener): Unit = when (kind) {
        // Kind 1 treats arg as a list, and every other kind treats it as DecoderCounters.
        1 -> DefaultAnalyticsCollector.M(
            (owner as AnalyticsListener.EventTime),
            (arg as List<Nothing>),
            listener,
        )
        else -> DefaultAnalyticsCollector.C(
            (owner as AnalyticsListener.EventTime),
            (arg as DecoderCounters),
            listener,
        )
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val presenter = owner as ExportVideoPresenter
        val path = arg as String
        try {
            // Milliseconds from the monotonic clock, used as the start of the progress throttle.
            val progressUpdateTime = System.nanoTime() / 1000000
            val soundFile = SoundFile.open(path, WaveformProgressListener(progressUpdateTime, presenter))
            // If open throws, soundFile is left as it was. If building the frames fails, soundFile
            // is already set.
            presenter.soundFile = soundFile

            presenter.audioVisualizer = WaveformFrames(
                soundFile!!,
                presenter.view.getSelectedTabIndex(),
                presenter.clipDurationMillis
            )

            emitter.onComplete()
        } catch (e: Exception) {
            // Once this is set, WaveformProgressListener returns false from every later callback.
            presenter.tempFilesCreated = true
            // tryOnError does not route the error to the global handler if the observer has
            // already been disposed.
            emitter.tryOnError(e)
        }
    }
}
