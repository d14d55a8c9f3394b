/*
 * Wraps an inflated title, value and description row in a ConstraintLayout, filling the three
 * texts, the description's visibility and an optional title highlight from XML attributes at
 * construction. Afterwards callers use the exposed TextViews directly and can switch the
 * description colour between highlight and normal.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.LinearButtonTextBinding
import com.lorvinix.lorvinix.R
import app.util.setVisibleState

class EditingInputIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {

    private val binding: LinearButtonTextBinding =
        LinearButtonTextBinding.inflate(LayoutInflater.from(context), this, true)

    val title: TextView = binding.title
    val value: TextView = binding.value
    val description: TextView = binding.description

    init {
        // Attributes are read by their index in the styleable array, and the typed array is
        // recycled once apply returns, so every read must stay inside this block.
        context.obtainStyledAttributes(attrs, R.styleable.EditingInputIcon, 0, 0).apply {
            title.text = getText(3)
            value.text = getText(4)
            description.text = getText(0)

            description.setVisibleState(getBoolean(2, false))

            // Optional highlight colour for the title
            if (getBoolean(1, false)) {
                title.setTextColor(ContextCompat.getColor(context, R.color.text_highlight))
            }
        }.recycle()
    }

    fun setDescriptionHighlight() =
        binding.description.setTextColor(ContextCompat.getColor(context, R.color.text_highlight))

    fun setDescriptionNormal() =
        binding.description.setTextColor(ContextCompat.getColor(context, R.color.text_description))

    /**
     * Clicks go to both the inner container and the button instead of this layout itself, so
     * tapping either area fires the same listener.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.container.setOnClickListener(l)
        binding.button.setOnClickListener(l)
    }
}
