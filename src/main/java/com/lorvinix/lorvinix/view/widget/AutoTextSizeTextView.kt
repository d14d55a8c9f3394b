/*
 * Shrinks a text view's font so its text fits under a height cap. Construction reads the cap from
 * a styled attribute and sets a floor at 70% of the starting size, rounded up. onMeasure,
 * onSizeChanged and onTextChanged each call fitTextToBounds. That method lays the text out with
 * StaticLayout on a scratch paint and binary-searches between the floor and the last fitted size.
 * The result stays in currentTextSize and is the upper bound for the next call.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil
import com.lorvinix.lorvinix.R

class AutoTextSizeTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    private var maxHeight: Int = -1

    /** The height the text is shrunk to fit, in px; -1 leaves it unbounded. */
    var maxTextHeight: Int
        get() = maxHeight
        set(value) {
            maxHeight = value
        }

    private var originalTextSize = -1f
    private var minTextSize = -1f
    private var currentTextSize = -1f
    private val alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
    private val lineSpacingMultiplier: Float = 1f

    /**
     * Trial layouts use this copy, so the view's own paint only changes at the final setTextSize.
     */
    private val testPaint: TextPaint

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AutoTextSizeTextView).run {
            maxHeight = getDimension(0, -1f).toInt()
            recycle()
        }

        testPaint = TextPaint().apply {
            set(paint)
        }

        this.originalTextSize = this.textSize
        // For example, a 40px start gives a floor of ceil(28.0) = 28px.
        this.minTextSize = ceil(originalTextSize * 0.7f)
    }

    /**
     * Forces dynamic resizing of the text to fit into the bounds of the view
     */
    fun fitTextToBounds(widthSize: Int, heightSize: Int, textStr: String) {
        val targetWidth = widthSize
        val hi = heightSize.toFloat()

        // Skips zero or negative widths, widths of 2px or less, negative (unbounded) heights, and empty text.
        if (targetWidth <= 0 || heightSize < 0 || textStr.isEmpty() || targetWidth <= WIDTH_MINUS) {
            return
        }

        // Refreshed on every call so trial layouts use the view's current typeface and style.
        testPaint.set(this.paint)

        var targetTextSize: Float = if (currentTextSize == -1f) originalTextSize else currentTextSize

        testPaint.textSize = targetTextSize

        // if a single line is already taller than the available height, keep to one line
        val textRect = Rect()
        testPaint.getTextBounds(textStr, 0, textStr.length, textRect)
        // Adds the glyph bounds' bottom to their height. If that exceeds the available height, the
        // view is limited to one line.
        if (textRect.bottom + textRect.height() > heightSize) {
            this.maxLines = 1
        }

        /* Test tell us if height is already exceeded */
        var textHeight = StaticLayout(
            textStr, testPaint, targetWidth, alignment, lineSpacingMultiplier,
            HEIGHT_ADDITION, false
        ).height
        // A height exactly equal to the limit goes to the search here, but inside the loop an
        // equal height counts as fitting.
        if (textHeight < hi) {
            this.currentTextSize = targetTextSize
        } else {
            var lowerTextSize = minTextSize
            // Until we either fit within our HeightSize OR have reached our minimum text size

            while (targetTextSize - lowerTextSize > THRESHOLD) {
                val midTextSize = (targetTextSize + lowerTextSize) / 2
                testPaint.textSize = midTextSize
                textHeight = StaticLayout(
                    textStr, testPaint, targetWidth, alignment, lineSpacingMultiplier,
                    HEIGHT_ADDITION, false
                ).height
                if (textHeight > hi) {
                    targetTextSize = midTextSize
                } else {
                    lowerTextSize = midTextSize
                }
            }

            this.currentTextSize = lowerTextSize
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var height = measuredHeight

        // The height is clamped and the text fitted only when a cap is set and the natural height
        // exceeds it. The width always comes from the spec size.
        if (maxHeight != -1 && measuredHeight > maxHeight) {
            height = maxHeight
            val text = text.toString()
            fitTextToBounds(width, height, text)
        }
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (oldw != w) {
            val text = text.toString()
            // With no cap set, maxHeight is -1 and fitTextToBounds returns without resizing.
            fitTextToBounds(w, maxHeight, text)
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, before, lengthAfter)
        val textStr = text.toString()
        // width is 0 before the first layout, so this returns early until the view has a size.
        fitTextToBounds(width, maxHeight, textStr)
    }

    companion object {
        private const val THRESHOLD: Float = 0.5f

        private val HEIGHT_ADDITION: Float = 0f
        private const val WIDTH_MINUS: Int = 2
    }
}
