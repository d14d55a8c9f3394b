package app.webview

import android.content.DialogInterface

/**
 * A dialog cancel listener that runs the given action.
 *
 * @param cancelAction the action to run when the dialog is cancelled
 */
class DialogCancelListener(private val cancelAction: () -> Unit) : DialogInterface.OnCancelListener {
    /**
     * Runs only when the dialog is cancelled, not on a plain dismiss.
     */
    override fun onCancel(dialog: DialogInterface?) {
        cancelAction()
    }
}
