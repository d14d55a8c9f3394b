/*
 * A two-line settings row: it inflates a dual-text layout into itself, fills both lines from XML
 * attributes, lets callers replace the first line's text, and can switch to a dimmed, disabled
 * look.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.binding.LinearDualTextBinding
import com.lorvinix.lorvinix.R
import app.util.disable

class SimpleSettingView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    lateinit var binding: LinearDualTextBinding

    init {
        binding = LinearDualTextBinding.inflate(LayoutInflater.from(context), this, true)

        // Attribute index 0 fills firstText and index 1 fills secondText; the typed array is
        // recycled as soon as both are read.
        this.context.obtainStyledAttributes(attrs, R.styleable.SimpleSettingView).also {
            binding.secondText.text = it.getText(1)
            binding.firstText.text = it.getText(0)
        }.recycle()
    }

    fun setDetailText(text: String) {
        binding.firstText.text = text
    }

    fun setDetailText(@StringRes stringRes: Int) {
        binding.firstText.text = context.getString(stringRes)
    }

    fun refreshStyle() {
        binding.firstText.setTextColor(ContextCompat.getColor(context, R.color.white_40))
        binding.root.disable()
    }
}
