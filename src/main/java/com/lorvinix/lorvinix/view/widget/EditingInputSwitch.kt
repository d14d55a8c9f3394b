/*
 * Shows a titled Material switch, taking the title from XML. The checked state is read through
 * boolValue, and click listeners attach to the switch rather than to the surrounding layout.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ConstraintSwitchBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lorvinix.lorvinix.R

class EditingInputSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {

    private val binding: ConstraintSwitchBinding =
        ConstraintSwitchBinding.inflate(LayoutInflater.from(context), this, true)

    val title: TextView = binding.title
    val switchBtn: SwitchMaterial = binding.switchBtn

    /** Whether the switch is on. */
    val boolValue: Boolean
        get() = switchBtn.isChecked

    init {
        context.obtainStyledAttributes(attrs, R.styleable.EditingInputSwitch, 0, 0).apply {
            title.text = getText(0)
            // Each instance gets a fresh id so that several of these widgets in one hierarchy
            // don't save and restore their switch state under the same id from the shared layout.
            switchBtn.id = View.generateViewId()
        }.recycle()
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        switchBtn.setOnClickListener(l)
    }
}
