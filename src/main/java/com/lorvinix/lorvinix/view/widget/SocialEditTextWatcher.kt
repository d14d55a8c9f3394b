/*
 * Keeps a SocialEditText's mention spans in step with edits, dropping one the edit reaches inside
 * before each change, and links URL matches after each change.
 */
package com.lorvinix.lorvinix.view.widget

import android.text.Editable
import android.text.TextWatcher
import android.text.util.Linkify
import app.support.UrlPatterns

class SocialEditTextWatcher(val editText: SocialEditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        val text = editText.text ?: return
        val mentionSpanList = editText.mentionSpans

        // Drops the first mention span whose inside is touched by the edit.
        mentionSpanList.forEach { span ->
            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)
            (start..start + count).forEach {
                if (it in (spanStart + 1 until spanEnd)) {
                    text.removeSpan(span)
                    mentionSpanList.remove(span)
                    return
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        Linkify.addLinks(s, UrlPatterns.urlPattern, null)
    }
}
