/*
 * Lets the user type @-mentions, swap a typed mention for a coloured tag that carries a user id,
 * and turn the tags into "<@id>" markers. Each cursor move rescans the text before the cursor and
 * tells the listener either the query being typed or that there is none. insertMention writes the
 * colour and UserIdSpan spans that onSelectionChanged and getFormattedMessage later read back.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import app.common.core.view.widget.MentionTextWatcher
import app.common.core.view.widget.mention.MentionFinder

import com.lorvinix.lorvinix.model.domain.User

class FeedEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    private val mentionFinder = MentionFinder()
    private val textWatcher = MentionTextWatcher()

    private var cursorPositionListener: CursorPositionListener? = null

    init {
        addTextChangedListener(textWatcher)
    }

    fun insertMention(tagUser: User, color: Int) {
        val text = text ?: return
        val beforeText = text.subSequence(0, selectionEnd).toString()
        val mention = mentionFinder.find(beforeText)

        if (mention.count() == 0) {
            return
        }

        val matchMention = mention.last()

        // This value might be null
        val matchUser = tagUser.profile?.nickname ?: return

        val mentionString = "@$matchUser "

        val startIndex = matchMention.range.first
        val endIndex = startIndex + matchMention.value.length

        if (endIndex > text.length) {
            return
        }

        val newUserTag = SpannableString(mentionString)
        // Both spans end one character early, so the trailing space is neither coloured nor
        // counted as part of the tag.
        newUserTag.setSpan(ForegroundColorSpan(color), 0, newUserTag.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        newUserTag.setSpan(UserIdSpan(tagUser.id), 0, newUserTag.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        text.replace(startIndex, endIndex, newUserTag)
        setSelection(startIndex + newUserTag.length)
    }

    fun getFormattedMessage(): String {
        var str = SpannableStringBuilder(text)

        // Same as replaceAll, but with spannable string
        for (span in str.getSpans(0, str.length, UserIdSpan::class.java)) {
            // Span bounds are read from str again on each pass, so earlier replacements that
            // change the length still leave later tags in the right place.
            str = str.replace(str.getSpanStart(span), str.getSpanEnd(span), "<@${span.id}>")
        }

        return str.toString()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps the watcher from being registered twice, since init has already
        // added it.
        removeTextChangedListener(textWatcher)
        addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeTextChangedListener(textWatcher)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        val text = text ?: return
        val listener = cursorPositionListener ?: return
        val spanList = text.getSpans(0, this.selectionEnd, ForegroundColorSpan::class.java)

        // The bounds are inclusive, so a cursor just before or just after a coloured tag counts as
        // inside it.
        val inMentionSpan = spanList.any {
            text.getSpanStart(it) <= this.selectionEnd && this.selectionEnd <= text.getSpanEnd(it)
        }

        // The cursor is inside an already inserted mention
        if (inMentionSpan) {
            listener.onMentionCleared()
            return
        }

        val beforeText = text.subSequence(0 until selectionEnd).toString()
        val mention = mentionFinder.find(beforeText).toList()
        val result = if (mention.isEmpty()) {
            null
        } else {
            // The slice starts at the match's last index. A space or newline in it means the
            // mention is already finished, so nothing is queried. For "hi @bo" with a match at
            // 3..5, the slice is "o" and "bo" is queried.
            val afterMention = beforeText.substring(mention.first().range.last, beforeText.length)
            val isEndCompiledMention = Regex("[${' '}\\n]").containsMatchIn(afterMention)

            if (!isEndCompiledMention) {
                mention.first().value.substringAfter("@")
            } else {
                null
            }
        }

        if (result != null) {
            listener.onMentionQueried(result)
        } else {
            listener.onMentionCleared()
        }
    }

    fun setCursorPositionListener(listener: CursorPositionListener) {
        cursorPositionListener = listener
    }

    interface CursorPositionListener {
        fun onMentionQueried(query: String)
        fun onMentionCleared()
    }

    /** We use `UserIdSpan` to record what are `UserId` embedded in `SpannableString`. */
    private data class UserIdSpan(val id: String) {
        override fun toString(): String = "UserIDSpan(id=$id)"
    }
}
