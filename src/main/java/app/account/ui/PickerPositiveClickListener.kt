/*
 * Passes a material picker's confirmed selection unchanged to a SelectionCallback, used as a
 * function, and ignores its result.
 */
package app.account.ui

import app.base.SelectionCallback
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class PickerPositiveClickListener(action: SelectionCallback) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    val action: (Any?) -> Any? = action

    override fun onPositiveButtonClick(selection: Any?) {
        action.invoke(selection)
    }
}
