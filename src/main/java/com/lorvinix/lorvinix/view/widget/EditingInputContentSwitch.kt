/*
 * Builds a row with a label, a description and a switch. The binding is created lazily, and the
 * row is configured from styled attributes at construction.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SwitchItemBinding
import com.lorvinix.lorvinix.R

class EditingInputContentSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {

    private val bindingLazy =
        lazy { SwitchItemBinding.inflate(LayoutInflater.from(context), this, true) }

    private val binding: SwitchItemBinding
        get() = bindingLazy.value

    /**
     * Reading binding here forces the lazy inflation during construction, before init runs.
     */
    val content: TextView = binding.content

    val description: TextView = binding.description

    val switchBtn: SwitchCompat = binding.switchBtn

    init {
        context.obtainStyledAttributes(attrs, R.styleable.EditingInputContentSwitch, 0, 0).run {
            content.text = getText(1)
            description.text = getText(2)
            // Gives each instance's switch its own id, so several rows in one hierarchy do not
            // clash when view state is saved.
            switchBtn.id = View.generateViewId()
            // Index 0 sets clickability and defaults to true when the attribute is unset.
            switchBtn.isClickable = getBoolean(0, true)
            recycle()
        }
    }

    companion object {
        const val DEFAULT_VISIBILITY = 0
    }
}
