/*
 * Adapts a lambda to a Material picker's positive-button listener, passing the selection through
 * and discarding the lambda's result.
 */
package app.account.ui

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class PositiveButtonListener(val action: (Any?) -> Any?) :
    MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        action(selection)
    }
}
