/*
 * Forwards a Material picker's positive-button selection to a LambdaCallback and ignores its
 * result.
 */
package app.callbacks

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class PositiveButtonListener(
    function: LambdaCallback
) : MaterialPickerOnPositiveButtonClickListener<Any?> {

    val function: (Any?) -> Any? = function

    override fun onPositiveButtonClick(selection: Any?) {
        // The callback's return value is discarded.
        function(selection)
    }
}
