/*
 * Builds a title-and-value row from XML attributes: it inflates its layout into itself, reads
 * colours, text appearances and an optional icon with tint, size and padding from the TypedArray,
 * applies them to the two text views and recycles the array. Afterwards only the value text
 * changes, through the value property.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorvinix.lorvinix.R
import app.util.dpToPxInt

class SummaryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    private val valueView: TextView?

    init {
        View.inflate(context, R.layout.view_summary, this)

        val titleView: TextView? = findViewById(R.id.title)
        valueView = findViewById(R.id.valueTextView)
        // Attributes are read by raw index: 5, 4 and 6 give the title's text, colour and
        // appearance; 8, 7 and 9 the value's; 0 the icon, 1 its padding, 2 its size, 3 its tint.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SummaryView)

        val titleText = typedArray.getText(5)
        val titleTextColor = typedArray.getColor(4, ContextCompat.getColor(context, R.color.selectableText))
        val titleTextAppearance = typedArray.getResourceId(6, -1)

        val valueText = typedArray.getText(8)
        val valueTextColor = typedArray.getColor(7, ContextCompat.getColor(context, R.color.selectableText))
        val valueTextAppearance = typedArray.getResourceId(9, -1)

        val icon = typedArray.getDrawable(0)
        // A tint of 0 means no tint, so a fully transparent tint colour cannot be chosen.
        val iconTintColor = typedArray.getColor(3, 0)
        val drawablePadding = typedArray.getDimensionPixelSize(1, 0)
        val iconSize = typedArray.getDimensionPixelSize(2, dpToPxInt(context, 12f))

        titleView?.apply {
            text = titleText
            setTextColor(titleTextColor)
            icon?.let {
                if (iconTintColor != 0) {
                    it.setTint(iconTintColor)
                }
                // setCompoundDrawables draws with the bounds already on the drawable, so these
                // square bounds give the icon its size, 12dp in pixels by default.
                it.setBounds(0, 0, iconSize, iconSize)
                setCompoundDrawables(it, null, null, null)
            }
            compoundDrawablePadding = drawablePadding
            // The appearance is applied after setTextColor, so a text colour inside that
            // appearance replaces the colour attribute.
            if (titleTextAppearance != -1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setTextAppearance(titleTextAppearance)
                } else {
                    @Suppress("DEPRECATION")
                    setTextAppearance(this.context, titleTextAppearance)
                }
            }
        }

        valueView?.apply {
            text = valueText
            setTextColor(valueTextColor)
            if (valueTextAppearance != -1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setTextAppearance(valueTextAppearance)
                } else {
                    @Suppress("DEPRECATION")
                    setTextAppearance(this.context, valueTextAppearance)
                }
            }
        }

        typedArray.recycle()
    }

    /**
     * Starts as "" even when the value attribute set text, so reading it before any assignment
     * does not give what the view shows; each assignment also writes the text view.
     */
    var value: String = ""
        set(value) {
            field = value
            this.valueView?.text = value
        }
}
