/*
 * Draws an icon with a bold label centred below it, both read from XML attributes. Vertical
 * positions are fixed in init from dimension resources. Horizontal ones are set in onSizeChanged
 * once the width is known, and onDraw uses both.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.lorvinix.lorvinix.R

class ShortcutView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private val label: String?
    private val icon: Drawable?

    private val labelColor: Int
    private val paint = Paint()
    private val iconBounds = Rect()
    private val textBounds = Rect()

    init {
        LayoutInflater.from(context)
        val styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.ShortcutView)
        // Styleable index 1 is the label, 0 the icon resource (0 means no icon) and 2 the label
        // colour resource.
        label = styledAttributes.getText(1)?.toString()
        icon = styledAttributes.getResourceId(0, 0).let {
            // mutate gives this view its own drawable state, so the alpha changes in setEnabled
            // stay local.
            if (it != 0) resources.getDrawable(it, null).mutate() else null
        }
        labelColor = ContextCompat.getColor(getContext(), styledAttributes.getResourceId(2, R.color.text_count_normal))
        resources.getColor(R.color.text_count_normal)
        styledAttributes.recycle()
        paint.color = labelColor
        paint.textSize = getContext().resources.getDimension(R.dimen.shortcut_text_size)
        paint.isAntiAlias = true
        paint.typeface = Typeface.DEFAULT_BOLD

        // The icon's top edge is offset by the text-size dimension and its bottom by a further
        // icon size. The label band starts one label margin below the icon.
        iconBounds.top = resources.getDimensionPixelOffset(R.dimen.shortcut_text_size)

        iconBounds.bottom = iconBounds.top +
            resources.getDimensionPixelOffset(R.dimen.shortcut_icon_size)

        textBounds.top = iconBounds.bottom + resources.getDimensionPixelOffset(R.dimen.shortcut_label_margin)
        textBounds.bottom = resources.getDimensionPixelOffset(R.dimen.shortcut_height)
        textBounds.left = 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        icon?.setBounds(iconBounds.left, iconBounds.top, iconBounds.right, iconBounds.bottom)
        icon?.draw(canvas)
        label?.also {
            // The label's left edge is the horizontal centre minus half its measured width, and
            // its baseline sits at shortcut_height.
            canvas.drawText(
                it,
                (textBounds.centerX().toFloat() - (paint.measureText(it) / 2.0f)),
                ((resources.getDimension(R.dimen.shortcut_height))),
                paint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Centres the icon: with w 100 and a 40-pixel icon size, left is 30 and right 70.
        iconBounds.left = (w - resources.getDimensionPixelOffset(R.dimen.shortcut_icon_size)) / 2
        iconBounds.right = (w + resources.getDimensionPixelOffset(R.dimen.shortcut_icon_size)) / 2
        textBounds.right = w
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) {
            // Disabling dims only the icon, to half alpha; the label keeps its colour.
            icon?.alpha = 127
        } else {
            icon?.alpha = 255
        }
    }
}
