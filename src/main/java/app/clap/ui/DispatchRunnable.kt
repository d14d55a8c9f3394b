package app.clap.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.media3.common.Timeline
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.source.preload.PreloadMediaSource
import androidx.room.QueryInterceptorDatabase
import app.support.UrlPatterns
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.lorvinix.lorvinix.view.fragments.clap.EditThankLetterActivity

/**
 * Runs one of several actions, selected by [kind], on the two captured values.
 */
class DispatchRunnable(
    val first: Any,
    val second: Any,
    val kind: Int
): Runnable {

    // Takes the receiver first and the text second.
    constructor(second: Any, first: String, kind: Int) : this(first, second, kind)

    /**
     * Any kind other than 0 to 4 takes the last branch; casts throw ClassCastException when the
     * values don't match kind.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val newText = first as String
                val activity = second as EditThankLetterActivity
                val spannable = SpannableString(newText)
                // Characters from index maxLength onward get the second colour pair; with
                // maxLength 5 and 8 characters, indices 5 to 7.
                if (newText.length > activity.maxLength) {
                    val overflowStart = activity.maxLength
                    val end = overflowStart - 1
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(activity, 2131099796)),
                        0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Colour 0 is fully transparent ARGB.
                    spannable.setSpan(BackgroundColorSpan(0), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(activity, 2131099798)),
                        overflowStart, newText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        BackgroundColorSpan(ContextCompat.getColor(activity, 2131099725)),
                        overflowStart, newText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(activity, 2131099796)),
                        0, newText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(BackgroundColorSpan(0), 0, newText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Runs after colouring, so URL spans are added on top of the colour spans.
                Linkify.addLinks(spannable, UrlPatterns.urlPattern, null)
                activity.binding.editText.setText(spannable, TextView.BufferType.SPANNABLE)
                // setText moves the cursor, so the saved position is applied again.
                activity.binding.editText.setSelection(activity.cursorPosition)
                // A null token removes every pending callback and message on this handler.
                activity.handler.removeCallbacksAndMessages(null)
            }
            1 -> NetworkTypeObserver.a(first as NetworkTypeObserver, second as Context)
            2 -> AudioRendererEventListener.EventDispatcher.i(
                first as AudioRendererEventListener.EventDispatcher,
                second as AudioSink.AudioTrackConfig
            )
            3 -> PreloadMediaSource.f(first as PreloadMediaSource, second as Timeline)
            // Here and in the last branch the receiver comes from second and the string from
            // first.
            4 -> QueryInterceptorDatabase.i(second as QueryInterceptorDatabase, first as String)
            else -> YouTubePlayerBridge.c(second as YouTubePlayerBridge, first as String)
        }
    }
}
