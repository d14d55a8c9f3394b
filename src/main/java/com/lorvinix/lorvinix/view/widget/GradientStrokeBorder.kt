/*
 * Draws a rounded-rectangle outline whose stroke is shaded by a two-color linear gradient. The
 * colors, stroke width and corner radius start from defaults of the primary color, 7dp and 24dp.
 * XML attributes can override them in the constructor, and the setters can change them later. The
 * setters only store the new values; onDraw reads them on the next draw, where it rebuilds the
 * shader and paint settings from the current measured size.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.lorvinix.lorvinix.R

class GradientStrokeBorder(
    context: Context,
    attributes: AttributeSet
) : View(context, attributes) {
    private val strokePaint = Paint()
    /**
     * Holds the start color at index 0 and the end color at index 1; onDraw reads only these two
     * slots.
     */
    private var colors = intArrayOf(resources.getColor(R.color.colorPrimary),resources.getColor(R.color.colorPrimary))
    private var strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, Resources.getSystem().displayMetrics)
    private var radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics)

    init {
        // Attribute indices: 0 end color, 1 start color, 2 radius, 3 stroke width
        context.obtainStyledAttributes(
            attributes,
            R.styleable.GradientStrokeBorder
        ).apply {
            // The start color comes from attribute index 1 and the end color from index 0, so the
            // slot order is reversed relative to the attribute order; Color.parseColor throws on a
            // string it cannot parse.
            getString(1)?.let {colors[0] = Color.parseColor(it) }
            getString(0)?.let{ colors[1] = Color.parseColor(it)}
            strokeWidth = getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, Resources.getSystem().displayMetrics))
            radius = getDimension(2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics))
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The rectangle is inset by half the stroke width because a stroke is centered on its
        // path; with a 14px stroke in a 200x100 view the rect is (7,7,193,93), keeping the whole
        // stroke inside the bounds.
        val rect = RectF(
            this.strokeWidth / 2,
            this.strokeWidth / 2,
            this.measuredWidth - this.strokeWidth / 2,
            this.measuredHeight - this.strokeWidth / 2
        )

        // The gradient runs from the top-right corner to the bottom-left corner of the measured
        // size.
        this.strokePaint.shader = LinearGradient(
            this.measuredWidth.toFloat(), 0F,
            0F, this.measuredHeight.toFloat(),
            this.colors[0], this.colors[1],
            Shader.TileMode.REPEAT
        )
        this.strokePaint.style = Paint.Style.STROKE
        this.strokePaint.strokeWidth = this.strokeWidth
        this.strokePaint.isAntiAlias = true

        canvas.drawRoundRect(rect, this.radius, this.radius, this.strokePaint)
    }

    /**
     * Takes the radius in dp and converts it with the system display metrics, not the context's.
     */
    fun setRadius(newRadius: Int) {
        this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newRadius.toFloat(), Resources.getSystem().displayMetrics)
    }

    fun setStrokeWidth(newWidth: Int) {
        this.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newWidth.toFloat(), Resources.getSystem().displayMetrics)
    }

    /**
     * Writes into the current array, so after setGradientColors it also changes the array the
     * caller passed in.
     */
    fun setSingleColor(newColor: Int) {
        this.colors[0] = newColor
        this.colors[1] = newColor
    }

    /**
     * The array is kept by reference and must hold at least two entries, because onDraw indexes 0
     * and 1.
     */
    fun setGradientColors(newColors: IntArray) {
        this.colors = newColors
    }
}
