package app.ui

import android.content.DialogInterface

/**
 * Confirm (OK) button of the dialogs of [PlayableItemEditFragment]; target is
 * the fragment, and kind 0 is the only kind its dialogs use.
 */
class ConfirmDialogListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // OK on the discard-edit prompt closes the screen without a result.
        (target as PlayableItemEditFragment<*>).showPlayableItem(null)
    }
}
