/*
 * Shows text collapsed to a line limit with a clickable expand label appended, and turns URLs into
 * links. setText keeps the untruncated text in fullText. While not expanded, each pre-draw pass
 * with more than maxLines lines rebuilds the display from fullText, cut so the label fits. Touches
 * count only on clickable spans, and the view refuses focus and plain click listeners.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref
import app.ui.anim.UrlTransformFilter
import listeners.ViewCallback
import app.ui.listeners.ClickDispatcher
import app.logging.LogDispatcher
import app.support.UrlPatterns
import com.lorvinix.lorvinix.R

class ReadMoreTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val expandText: String
    private val maxLines: Int
    private val linkColor: Int
    private val expandClickable: Boolean
    var expanded = false
    var fullText: CharSequence? = null
    val callback: ViewCallback?

    init {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView)
        // Styleable indices: 3 is the line limit (default 4), 0 the label string resource, 1 the
        // link colour, 2 whether the label reacts to taps.
        maxLines = styledAttributes.getInt(3, 4)
        expandText = resources.getString(
            styledAttributes.getResourceId(0, R.string.read_more)
        )
        linkColor = styledAttributes.getColor(1, ContextCompat.getColor(context, R.color.read_more_link))
        expandClickable = styledAttributes.getBoolean(2, true)
        styledAttributes.recycle()

        // make the TextView not focusable
        isFocusable = false

        callback = ViewCallback(this, 12)

        // LinkMovementMethod lets ClickableSpans, including the expand label, receive taps through
        // super.onTouchEvent.
        setMovementMethod(LinkMovementMethod.getInstance())
    }

    override fun onPreDraw(): Boolean {
        if (text.isNotEmpty() && !expanded && lineCount > maxLines) {
            // Cut the last visible line so that the expand text still fits on it
            val lineStart = when {
                layout.getLineMax(maxLines - 1) == 0f -> layout.getLineStart(maxLines - 1)
                layout.getLineMax(maxLines - 1) + paint
                    .measureText(expandText) > layout.width -> layout.getLineEnd(maxLines - 1) - expandText.length - 1
                else -> layout.getLineEnd(maxLines - 1) - 1
            }
            // A negative offset can arise when the label is longer than the text up to that line
            // end; truncation is then skipped.
            if (lineStart >= 0) {
                val expandSpannable = SpannableStringBuilder(fullText, 0, lineStart).append(expandText).apply {
                    setSpan(
                        ClickableLinkSpan(ClickDispatcher(this@ReadMoreTextView, 116), linkColor),
                        length - expandText.length,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val linkedSpannable = SpannableStringBuilder(expandSpannable)

                // URLs found in the full text and in the truncated text, each in match order, both
                // go to the transform filter used when linkifying.
                val originalLinks = ArrayList<String>()
                val originalMatcher = UrlPatterns.pattern.matcher(fullText.toString())
                while (originalMatcher.find()) {
                    originalLinks.add(originalMatcher.group())
                }

                val truncatedLinks = ArrayList<String>()
                val truncatedMatcher = UrlPatterns.pattern.matcher(linkedSpannable.toString())
                while (truncatedMatcher.find()) {
                    truncatedLinks.add(truncatedMatcher.group())
                }

                val urlFilter = UrlTransformFilter(truncatedLinks, originalLinks, Ref.IntRef())

                Linkify.addLinks(
                    linkedSpannable, UrlPatterns.pattern, "example://weblinknavigator.example?url=", null, urlFilter
                )

                // super.setText skips this class's setText, so fullText keeps the untruncated
                // text.
                super.setText(linkedSpannable, BufferType.SPANNABLE)
            }
        }
        return super.onPreDraw()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val y = event.y.toInt()
        val layout = layout
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, event.x)
        val spanText = text as SpannableString
        val spans: Array<out ClickableSpan> = spanText.getSpans(
            offset,
            offset,
            ClickableSpan::class.java
        )

        // With no ClickableSpan under the finger, false lets the touch go to the parent.
        if (!spans.isNotEmpty())
            return false

        // When expandClickable is false, a touch whose first span is the expand label is ignored;
        // other links still work.
        if (spans[0] is ClickableLinkSpan && !expandClickable) {
            return false
        }

        return super.onTouchEvent(event)
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean = false

    override fun setOnClickListener(listener: OnClickListener?) {
        // Any listener passed here is dropped; only a warning is logged.
        LogDispatcher.warnAll(LogDispatcher.DEFAULT, "ReadMoreTextView", "setOnClickListener is not supported, please use setOnExpandListener instead")
    }

    override fun setText(text: CharSequence?, type: BufferType) {
        // As on any TextView, null shows no text.
        this.fullText = text ?: ""
        val spans = SpannableString(fullText)
        Linkify.addLinks(spans, UrlPatterns.pattern, "example://weblinknavigator.example?url=")
        super.setText(spans, BufferType.SPANNABLE)
    }

    class ClickableLinkSpan(
        private val listener: View.OnClickListener,
        val color: Int
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            listener.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = color
        }
    }
}
