/*
 * Adapts an optional Kotlin lambda to CompoundButton's checked-change listener, forwarding each
 * toggle to it when the lambda is set.
 */
package app.ui.anim

import android.widget.CompoundButton

class CheckedChangeDelegate(
    val onCheckedChangedListener: ((buttonView: CompoundButton?, isChecked: Boolean) -> Unit)?
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        onCheckedChangedListener?.invoke(buttonView, isChecked)
    }
}
