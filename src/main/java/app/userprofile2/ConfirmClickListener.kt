/*
 * Adapts a no-argument callback to a dialog click listener, ignoring the dialog and which button.
 */
package app.userprofile2

import android.content.DialogInterface

class ConfirmClickListener(
    private val onOkClicked: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        onOkClicked()
    }
}
