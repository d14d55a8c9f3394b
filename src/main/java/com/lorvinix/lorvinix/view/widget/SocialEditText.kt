/*
 * Lets users type @-mentions, marks chosen users with coloured spans, and tells a listener when
 * the caret sits in an unfinished mention. The watcher is kept attached while the view is in a
 * window, and onSelectionChanged tests the caret against existing spans and the mention regex to
 * report either a query or a dismissal. insertMention replaces the last match before the caret
 * with "@nickname " carrying a MentionSpan, and getFormattedMessage rewrites each span's text as
 * "<@id>".
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.lorvinix.lorvinix.model.domain.User
import app.support.UrlPatterns

class SocialEditText(context: Context, attrs: AttributeSet) :
    AppCompatEditText(context, attrs) {
    private val watcher = SocialEditTextWatcher(this)
    /**
     * Spans created by insertMention, in insertion order; onSelectionChanged checks them to see
     * whether the caret is inside a finished mention.
     */
    val mentionSpans = arrayListOf<MentionSpan>()

    var listener: MentionListener? = null

    init {
        addTextChangedListener(watcher)
    }

    /**
     * Does nothing when there is no text or no mention match before the caret; the index argument
     * becomes the span's foreground colour.
     */
    fun insertMention(index: Int, tagUser: User) {
        val textAsMentionText = text ?: return
        val beforeCursorText = textAsMentionText.subSequence(0, selectionEnd).toString()
        val mentionResult = UrlPatterns.mentionRegex.findAll(beforeCursorText).lastOrNull() ?: return
        val range = mentionResult.range
        val start = range.first
        // Regex ranges are inclusive, so one is added to get the exclusive end that replace
        // expects.
        val end = range.last + 1
        val nickname = tagUser.profile?.nickname ?: ""

        val tagText = "@$nickname "
        val spannableTag = SpannableString(tagText)

        val mentionSpan = MentionSpan(tagUser.id, index)
        // The span covers the "@" and the nickname but not the trailing space; for nickname "ana",
        // tagText is "@ana " and the span runs from 0 until 4.
        spannableTag.setSpan(mentionSpan, 0, nickname.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mentionSpans.add(mentionSpan)

        textAsMentionText.replace(start, end, spannableTag)
    }

    fun getFormattedMessage(): String {
        var spFormattedMessage = SpannableStringBuilder(text)

        val targetSpans = spFormattedMessage.getSpans(0, spFormattedMessage.length, MentionSpan::class.java)
        // Each replace shifts the text after it, so every span's start and end are read from the
        // builder inside the loop, not computed beforehand.
        targetSpans.forEach { span ->
            spFormattedMessage = spFormattedMessage.replace(spFormattedMessage.getSpanStart(span), spFormattedMessage.getSpanEnd(span), "<@${span.id}>")
        }

        return spFormattedMessage.toString()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps a single copy of the watcher when init has already added it.
        removeTextChangedListener(watcher)
        addTextChangedListener(watcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with addTextChangedListener in onAttachedToWindow, so the watcher does not stay
        // attached after detach.
        removeTextChangedListener(watcher)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if (text?.isEmpty() != false) {
            listener?.onMentionDismissed()
            return
        }

        if (selStart != selEnd) {
            return
        }

        val spannable = text as Spanned
        val beforeCursorText = text ?: return
        val beforeCursorTextString = beforeCursorText.subSequence(0, selectionStart).toString()

        // Check if mention exists
        val mentionSpan = mentionSpans.findLast {
            val spanStart = spannable.getSpanStart(it)
            val spanEnd = spannable.getSpanEnd(it)
            // The character just before the caret is tested, so a caret placed right after a
            // mention's last letter counts as inside that mention.
            val textSelected = selStart - 1
            return@findLast textSelected in spanStart until spanEnd
        }

        if (mentionSpan != null) {
            listener?.onMentionDismissed()
            return
        }

        val mentionResult = UrlPatterns.mentionRegex.findAll(beforeCursorTextString).lastOrNull()
        if (mentionResult != null) {
            val range = mentionResult.range
            val textRemaining = selStart - 1
            // Only a match that reaches the character before the caret is a live query; for "@an"
            // with the caret after "n", selStart - 1 equals the match's last index.
            if (textRemaining in range.first..range.last) {
                val groups = mentionResult.groups
                val query = if (groups[UrlPatterns.mentionGroupNames[0]]?.value != null) groups[UrlPatterns.mentionGroupNames[0]]?.value
                else groups[UrlPatterns.mentionGroupNames[1]]?.value
                listener?.onMentionQueried(query ?: "")
                return
            } else {
                listener?.onMentionDismissed()
                return
            }
        }

        listener?.onMentionDismissed()
    }

    class MentionSpan(val id: String, color: Int) : ForegroundColorSpan(color)

    interface MentionListener {
        fun onMentionQueried(query: String)
        fun onMentionDismissed()
    }
}
