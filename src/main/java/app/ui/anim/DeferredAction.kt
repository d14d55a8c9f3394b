package app.ui.anim

import android.graphics.Rect
import android.media.metrics.NetworkEvent
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.offline.DownloadHelper
import java.io.IOException
import org.greenrobot.eventbus.util.AsyncExecutor

/**
 * Runnable whose type picks the branch; target and arg1 must match that branch's casts or run
 * throws.
 */
class DeferredAction(private val target: Any, private val arg1: Any, private val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val action = target as ImageView
                val rect = Rect()
                action.getHitRect(rect)
                // Grows the hit area by 100 px on every side. For example, a 48×48 rect becomes
                // 248×248.
                rect.top -= 100
                rect.left -= 100
                rect.bottom += 100
                rect.right += 100
                // getHitRect gives the rect in the parent's coordinates, so arg1 must be the
                // ImageView's direct parent. Setting it replaces any earlier delegate on that
                // view.
                val delegate = TouchDelegate(rect, action)
                (arg1 as View).touchDelegate = delegate
            }
            // Branches 1 to 5 pass target and arg1 straight to static helpers without changing
            // them.
            1 -> ViewTransition.a(target as ViewTransition, arg1 as Array<View>?)
            2 -> {
                val listener = target as MediaMetricsListener
                val event = arg1 as NetworkEvent
                MediaMetricsListener.c(listener, event)
            }
            3 -> {
                DefaultAudioSink.a(target as AudioSink.Listener, arg1 as AudioSink.AudioTrackConfig)
            }
            4 -> {
                val helper = target as DownloadHelper
                val e = arg1 as IOException
                DownloadHelper.b(helper, e)
            }
            else -> {
                val executor = target as AsyncExecutor
                val runnable = arg1 as AsyncExecutor.RunnableEx
                AsyncExecutor.a(executor, runnable)
            }
        }
    }
}
