package app.userprofile2

import android.content.DialogInterface

/**
 * Negative button of a fan club dialog: closes the dialog without acting.
 */
class LordeRioDialogNegativeListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
