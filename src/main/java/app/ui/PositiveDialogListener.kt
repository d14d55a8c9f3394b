package app.ui

import android.content.DialogInterface

/**
 * Positive (OK) button of the dialogs of [PlayableItemEditFragment]; target is
 * the fragment, and kind 0 is the only kind its dialogs use.
 */
class PositiveDialogListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // OK on the save prompt (onPlaybackStarted) saves the edits through the screen's own
        // save step, which reports back through showPlayableItem.
        (target as PlayableItemEditFragment<*>).setupListeners()
    }
}
