/*
 * Builds a list row with a label and a switch. The label text is read from XML once, at creation.
 * setEnabled fades the whole row and disables the switch. Click listeners attach to the switch
 * itself, so callers read isChecked inside the listener to learn the new state.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.SwitchListItemBinding
import com.lorvinix.lorvinix.R

class ListTextSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): LinearLayout(context, attrs, 0) {

    /**
     * The layout is inflated unattached and added by hand as this layout's single child.
     */
    private val binding = SwitchListItemBinding.inflate(LayoutInflater.from(context), this, false).also {
        addView(it.root)
    }

    init {

        context.obtainStyledAttributes(attrs, R.styleable.ListTextSwitch, 0, 0).apply {
            // A missing or null text attribute leaves the label text from the layout unchanged.
            getText(0)?.let {
                binding.listItem.content.text = it
            }
        }.recycle()

    }


    fun setChecked(value: Boolean) {
        binding.switchCompat.isChecked = value
    }

    /** Whether the switch is on; a tap has already flipped it when the click listener runs. */
    val isChecked: Boolean get() = binding.switchCompat.isChecked

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Half alpha shows the disabled state. The switch is disabled separately because
        // super.setEnabled changes only this container, not its children.
        binding.root.alpha = if (enabled) 1.0f else 0.5f
        binding.switchCompat.isEnabled = enabled
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Taps on the label part of the row do not reach this listener. Calling setChecked in code
        // changes the switch without calling it.
        binding.switchCompat.setOnClickListener(l)
    }

}
