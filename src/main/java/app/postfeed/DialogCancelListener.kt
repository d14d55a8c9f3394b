package app.postfeed

import android.content.DialogInterface

/**
 * The negative button of a confirmation dialog: it cancels the dialog, so nothing is done and any
 * cancel listener of the dialog runs.
 */
class DialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
