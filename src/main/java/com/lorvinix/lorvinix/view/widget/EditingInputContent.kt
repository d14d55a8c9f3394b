/*
 * Shows a title and a content line in an inflated constraint layout, filling both from styled
 * attributes. dimContent and restoreContentColor switch the content text between a darker grey and
 * the usual grey.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ConstraintTextBinding
import com.lorvinix.lorvinix.R

class EditingInputContent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {

    private val binding = ConstraintTextBinding.inflate(LayoutInflater.from(context), this, true)

    val title: TextView = binding.title
    val content: TextView = binding.content

    init {
        context.obtainStyledAttributes(attrs, R.styleable.EditingInputContent, 0, 0).run {
            // Styleable index 1 feeds the title and index 0 the content; an attribute left unset
            // gives null text.
            title.text = getText(1)
            content.text = getText(0)
            recycle()
        }
    }

    fun dimContent() {
        binding.content.setTextColor(ContextCompat.getColor(context, R.color.color_FF757575))
    }

    fun restoreContentColor() {
        binding.content.setTextColor(ContextCompat.getColor(context, R.color.color_FFbdbdbd))
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Registers the listener on the binding's root, so taps on the inflated row reach the
        // caller.
        binding.root.setOnClickListener(l)
    }
}
