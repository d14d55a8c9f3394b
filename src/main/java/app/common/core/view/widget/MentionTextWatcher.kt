package app.common.core.view.widget

import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan

/**
 * Keeps inserted mentions whole: a mention is a coloured span (with the user id span over the
 * same range). When the user edits inside one, all spans over that range are removed, so the
 * broken mention turns into plain text instead of still standing for the user.
 */
class MentionTextWatcher : TextWatcher {

    /** Where the current edit starts, set before the text changes. */
    private var editStart = -1

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        editStart = start
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val text = s ?: return
        if (editStart < 0) return
        text.getSpans(0, text.length, ForegroundColorSpan::class.java).forEach { mention ->
            val start = text.getSpanStart(mention)
            val end = text.getSpanEnd(mention)
            // An edit right after the mention's end (the closing space) leaves it whole.
            if (editStart in (start + 1) until end) {
                text.getSpans(start, end, Any::class.java)
                    .filter { text.getSpanStart(it) == start && text.getSpanEnd(it) == end }
                    .forEach { text.removeSpan(it) }
            }
        }
        editStart = -1
    }
}
