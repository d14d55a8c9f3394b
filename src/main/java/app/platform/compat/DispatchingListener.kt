package app.platform.compat

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.audio.AudioSink

// Shared listener implementation; [op] selects which analytics event is forwarded.
internal class DispatchingListener(
    private val target: Any,
    private val payload: Any,
    private val op: Int,
) : ListenerSet.Event<Any>,
    OnApplyWindowInsetsListener {
    override fun invoke(o: Any) {
        // op 1 forwards playback parameters; every other op forwards an audio track config.
        when (op) {
            1 -> {
                DefaultAnalyticsCollector.I(
                    target as AnalyticsListener.EventTime,
                    payload as PlaybackParameters,
                    o as AnalyticsListener
                )
            }

            else -> {
                DefaultAnalyticsCollector.q(
                    target as AnalyticsListener.EventTime,
                    payload as AudioSink.AudioTrackConfig,
                    o as AnalyticsListener
                )
            }
        }
    }

    /**
     * Used with target as an (Int) -> Unit callback and payload as the view the listener is
     * attached to.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val target = target as (Int) -> Unit
        val payload = payload as View
        val barsInsets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the bottom system bar inset is reported.
        target(barsInsets.bottom)
        // The listener removes itself, so later inset passes are not reported.
        ViewCompat.setOnApplyWindowInsetsListener(payload, null)
        return compat
    }
}
