/*
 * Re-renders the text of an EditThankLetterActivity's edit field when run with kind 0, marking any
 * characters past the activity's maxLength. The text is rebuilt as a SpannableString with colour
 * spans and URL links. The result replaces the field's text, the cursor is put back at the
 * activity's cursorPosition, and every pending callback on the activity's handler is removed.
 */
package app.clap.ui

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.support.UrlPatterns
import com.lorvinix.lorvinix.R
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
     * Only kind 0 does anything; its casts throw ClassCastException when the values don't match.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val newText = first as String
                val activity = second as EditThankLetterActivity
                val spannable = SpannableString(newText)
                // With maxLength 100 and 120 characters, characters 0 to 99 get the normal colour,
                // and 100 to 119 get the overflow colour and highlight.
                if (newText.length > activity.maxLength) {
                    val overflowStart = activity.maxLength
                    // The end equals the overflow start, so the normal and overflow spans meet
                    // without overlapping.
                    val end = overflowStart
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(activity, R.color.text_count_normal)),
                        0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(BackgroundColorSpan(Color.TRANSPARENT), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(activity, R.color.text_count_overflow)),
                        overflowStart, newText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        BackgroundColorSpan(ContextCompat.getColor(activity, R.color.text_highlight)),
                        overflowStart, newText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(activity, R.color.text_count_normal)),
                        0, newText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(BackgroundColorSpan(Color.TRANSPARENT), 0, newText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Adds link spans over matches of the app URL pattern, with no default scheme
                // passed.
                Linkify.addLinks(spannable, UrlPatterns.urlPattern, null)
                activity.binding.editText.setText(spannable, TextView.BufferType.SPANNABLE)
                activity.binding.editText.setSelection(activity.cursorPosition)
                // Drops every pending callback and message on the activity's handler once the text
                // is set.
                activity.handler.removeCallbacksAndMessages(null)
            }
        }
    }
}
