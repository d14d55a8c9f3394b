package util

import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.widget.EditText

/**
 * Marks the text typed so far in the field's highlight colour for [timeSpanInMillis] ms, then
 * clears the mark. A new call drops the mark of the one before, so only the latest text is marked.
 */
fun EditText.highlightPrefix(timeSpanInMillis: Int) {
    val typed = text ?: return
    typed.getSpans(0, typed.length, PrefixHighlightSpan::class.java).forEach(typed::removeSpan)
    if (typed.isEmpty()) return
    val span = PrefixHighlightSpan(highlightColor)
    typed.setSpan(span, 0, typed.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    postDelayed({ text?.removeSpan(span) }, timeSpanInMillis.toLong())
}

/** The mark [highlightPrefix] sets, told apart from other background spans of the text. */
private class PrefixHighlightSpan(color: Int) : BackgroundColorSpan(color)
