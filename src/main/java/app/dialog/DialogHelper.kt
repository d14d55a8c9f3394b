package app.dialog

/**
 * Dialog callbacks shared by screens that show a confirm dialog through DialogActionListener.
 */
object DialogHelper {

    /** Told when the dialog's button is clicked; which button does not matter. */
    interface Listener {
        fun onDialogClick()
    }
}
