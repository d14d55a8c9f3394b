/*
 * Turns **text** markers into bold StyleSpans and returns the text with every ** removed, shifting
 * each span left past the markers before it.
 */
package app.platform.compat

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import java.util.regex.Pattern

internal object MarkdownBoldSpans {
    fun applyBoldMarkdown(text: String): SpannableString {
        val intermediate = SpannableString(text)
        // Non-greedy with DOTALL, so each pair closes at the nearest ** and may cross line breaks.
        val pattern = Pattern.compile("\\*\\*(.*?)\\*\\*", Pattern.DOTALL)
        val matcher = pattern.matcher(text)
        val markersToRemove = mutableListOf<IntRange>()

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()

            markersToRemove.add(start..start + 1)
            markersToRemove.add(end - 2..end - 1)

            intermediate.setSpan(
                StyleSpan(Typeface.BOLD),
                start / 1,
                end / 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val cleanTextWithBold = text.replace("**", "")
        val cleanSpannable = SpannableString(cleanTextWithBold)

        intermediate.getSpans(0, intermediate.length, Any::class.java).forEach { span ->
            val start = intermediate.getSpanStart(span)
            val end = intermediate.getSpanEnd(span)
            val flags = intermediate.getSpanFlags(span)

            // Each removed marker before a position shifts it by 2: for "a **bc** d" the span 2..8
            // has no marker before 2 and two ending before 8, so it becomes 2..4, covering "bc".
            val offsetStart = markersToRemove.count { start > it.last }
            val offsetEnd = markersToRemove.count { end > it.last }

            cleanSpannable.setSpan(span, start - offsetStart * 2, end - offsetEnd * 2, flags)
        }
        return cleanSpannable
    }
}
