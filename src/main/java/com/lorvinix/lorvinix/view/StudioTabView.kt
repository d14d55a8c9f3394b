/*
 * Custom View that draws a row of text options, each centred in an equal-width slot. Below the
 * text runs a rounded track line, with a highlighted segment under the selected slot. setOptions
 * fills the list and makes the view clickable. Touches are mapped from their x position to a slot
 * index. A release on a different slot goes through setSelectedOption, which stores the index,
 * notifies the listener and redraws.
 */
package com.lorvinix.lorvinix.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.lorvinix.lorvinix.R

import app.util.dpToPx

class StudioTabView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    interface OptionSelectedListener {
        fun onOptionSelected(position: Int)
    }

    /**
     * Only setSelectedOption writes this, and it does not range-check the value.
     */
    var selectedIndex: Int = 0
        private set

    private val paint: Paint = Paint()
    private val options: ArrayList<String> = ArrayList()
    private val trackColor: Int = ContextCompat.getColor(context, R.color.studio_trackingColor)
    private val selectedColor: Int = ContextCompat.getColor(context, R.color.studio_selectedColor)
    private val normalColor: Int = ContextCompat.getColor(context, R.color.studio_normalColor)
    private var optionSelectedListener: OptionSelectedListener? = null
    /**
     * Used as raw pixels for the line end points, but converted with dpToPx for the stroke width
     * and the baseline offset.
     */
    private val inset = 5.0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val w = width.toFloat()
        val h = height.toFloat()

        // The text's baseline is placed at the vertical centre.
        val middleHeight = h / 2

        val baseLineHeight = h - context.dpToPx(inset)

        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.0f, context.resources.displayMetrics)
        paint.textAlign = Paint.Align.CENTER

        options.forEachIndexed { index, s ->
            if (index == selectedIndex) {
                paint.color = selectedColor
            } else {
                paint.color = normalColor
            }
            // Centre of the slot. For example, with w=300 and 3 options, index 1 gives 100 + 50 =
            // 150.
            val x = w * index / options.size + (w / (options.size * 2))
            canvas.drawText(s, x, middleHeight, paint)
        }

        paint.strokeWidth = context.dpToPx(inset)
        paint.color = trackColor
        paint.strokeCap = Paint.Cap.ROUND

        // The full-width track line is drawn first, so the highlight below paints over it.
        canvas.drawLine(inset, baseLineHeight, w - inset, baseLineHeight, paint)

        paint.color = selectedColor
        // With w=300, 3 options and index 2, the slot spans 200..300, and the highlight is drawn
        // from 205 to 295.
        val startX = w * selectedIndex / options.size
        val stopX = startX + w / options.size
        canvas.drawLine(startX + inset, baseLineHeight, stopX - inset, baseLineHeight, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            // Returning true when the press lands on a slot keeps this view receiving the gesture,
            // so that ACTION_UP arrives.
            MotionEvent.ACTION_DOWN -> {
                val w = width
                val location = IntArray(2)
                getLocationOnScreen(location)
                // Converts screen x to view-relative x, then scales it to a slot. For example, 250
                // / 300 * 3 = 2.5 truncates to 2.
                val index =
                    ((event.rawX - location[0]).toInt().toFloat() / w * options.size).toInt()
                if (index in options.indices) {
                    return true
                }
                super.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP -> {
                val w = width
                val location = IntArray(2)
                getLocationOnScreen(location)
                val index =
                    ((event.rawX - location[0]).toInt().toFloat() / w * options.size).toInt()
                // Tapping the slot that is already selected, or tapping while not clickable, falls
                // through to the default handling.
                if (index in options.indices && index != selectedIndex && isClickable){
                    setSelectedOption(index)
                    true
                } else {
                    super.onTouchEvent(event)
                }
            }
            else -> super.onTouchEvent(event)
        }
    }

    /**
     * Only one listener is kept; a new one replaces the previous one.
     */
    fun setItemClickListener(itemClickListener: OptionSelectedListener) {
        optionSelectedListener = itemClickListener
    }

    /**
     * Replaces the options and redraws, but leaves selectedIndex unchanged.
     */
    fun setOptions(vararg items: String) {
        isClickable = true
        options.clear()
        for (item in items) {
            options.add(item)
        }
        invalidate()
    }

    /**
     * The listener fires for selections made in code as well as from touch.
     */
    fun setSelectedOption(selectedOption: Int) {
        selectedIndex = selectedOption
        optionSelectedListener?.onOptionSelected(selectedOption)
        invalidate()
    }
}
