package app.ui

import android.content.DialogInterface

/**
 * Dismiss (cancel) button of the dialogs of [PlayableItemEditFragment]; target is
 * the fragment, and kind 0 is the only kind its dialogs use.
 */
class DismissDialogListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Cancel keeps the user on the form with the edits in place.
        dialog.dismiss()
    }
}
