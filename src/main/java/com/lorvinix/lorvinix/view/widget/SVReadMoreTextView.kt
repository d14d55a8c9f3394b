/*
 * Shows text whose URLs become links through the app's web-link scheme, cut to a set number of
 * lines with an ellipsis and a coloured read-more label. setText keeps the full text in
 * originalText and shows a linkified copy. onPreDraw swaps in a shortened copy through
 * super.setText, so originalText stays whole. A tap sets expanded and restores the full text,
 * after which no more cutting happens.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.common.core.util.UrlPatterns
import app.common.core.view.widget.LinkifyMatchFilter
import app.common.core.view.widget.ReadMoreClickWrapper

import com.lorvinix.lorvinix.cn.R

import kotlin.jvm.internal.Ref

class SVReadMoreTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    companion object {
        private const val UNSET_VALUE = 0
    }

    private var originalText: CharSequence? = null
    private var expanded = false
    private val collapsedLines: Int
    private val readMoreLabel: CharSequence
    private val readMoreColor: Int
    private var clickListener: OnClickListener? = null

    init {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView)

        // When the attributes are absent, the defaults are 4 lines, the read_more string and the
        // sv_red colour.
        collapsedLines = typedArray.getInt(1, 4)
        val resId = typedArray.getResourceId(2, R.string.read_more)

        readMoreLabel = resources.getString(resId)
        readMoreColor = typedArray.getColor(
            0, ContextCompat.getColor(context, R.color.sv_red)
        )

        typedArray.recycle()

        // Together with requestFocus always returning false, this keeps the view from taking
        // focus.
        isFocusable = false

        originalText = text
        linkifyText()

        // A tap that lands on no link expands the view: the full text is shown again and the
        // next pre-draw no longer cuts it.
        clickListener = OnClickListener { expanded = true; text = originalText }
        setOnClickListener(clickListener)
    }

    /**
     * Returns every match of the URL pattern in order, or an empty list when there is none.
     */
    fun extractUrls(input: String): List<String> {
        val result = mutableListOf<String>()
        val matcher = UrlPatterns.PATTERN.matcher(input)
        while (matcher.find()) {
            result.add(matcher.group())
        }

        return result
    }

    fun linkifyText() {
        // pass url navigation in custom scheme
        val spannedText = SpannableString(originalText)
        // Each matched URL becomes a link whose target carries the custom scheme prefix.
        Linkify.addLinks(
            spannedText,
            UrlPatterns.PATTERN,
            "lorvinix://weblinknavigator?url="
        )

        movementMethod = LinkMovementMethod.getInstance()

        super.setText(spannedText, BufferType.SPANNABLE)
    }

    override fun onPreDraw(): Boolean {

        // The label check stops an already cut text from being cut again on later pre-draws, since
        // the cut copy ends with the label.
        if (text.isNotEmpty() && !expanded && !getText().contains(readMoreLabel) && lineCount > collapsedLines) {

            // Cut the text at the last collapsed line and append the ellipsis and the label
            val ellipsisWidth = paint.measureText("\u2026 ")
            val lineSecondMax = layout.getLineMax(collapsedLines - 1)

            val lineEnd = if (lineSecondMax == 0f) {
                // In this case, we didn't know if we need to break a word or not, just follow the default behavior
                layout.getLineStart(collapsedLines - 1)
            } else {
                val isNotEnough = lineSecondMax + ellipsisWidth > layout.width

                val ellipsisText = "\u2026 " + readMoreLabel
                // When the kept line plus the ellipsis is wider than the layout, more characters
                // are dropped. With a 9-character label, ellipsisText is 11 long and the offset is
                // 12, so a line ending at 120 is cut at 107.
                val offset = if (isNotEnough) ellipsisText.length + 1 else 0

                layout.getLineEnd(collapsedLines - 1) - offset - 1
            }

            if (lineEnd >= 0) {
                val originalText = originalText

                val newString = SpannableStringBuilder(originalText, 0, lineEnd)
                    .append("\u2026 ")
                    .append(readMoreLabel)
                newString.setSpan(
                    ForegroundColorSpan(readMoreColor),
                    newString.length - readMoreLabel.length, newString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val newStringBuilder = SpannableStringBuilder(newString)
                val originalUrls = extractUrls(originalText.toString())
                val originalNewUrls = extractUrls(newStringBuilder.toString())
                // The cut text is linkified again, and the match filter is given the URL lists of
                // both texts plus a shared mutable pointer.
                val urlPointer = Ref.ObjectRef<Pair<Int, Int>?>()

                Linkify.addLinks(
                    newStringBuilder,
                    UrlPatterns.PATTERN,
                    "lorvinix://weblinknavigator?url=",
                    LinkifyMatchFilter(originalNewUrls, originalUrls, urlPointer),
                    null
                )

                // Calling the super setter skips the override, so originalText still holds the
                // full text for expanding.
                super.setText(newStringBuilder, BufferType.SPANNABLE)
            }
        }

        return super.onPreDraw()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Every listener, including the expanding one set in init, is wrapped in
        // ReadMoreClickWrapper before it is registered.
        super.setOnClickListener(ReadMoreClickWrapper(this, l))
    }

    override fun setText(text: CharSequence, type: BufferType) {
        originalText = text
        // pass url navigation in custom scheme
        linkifyText()
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return false
    }
}
