package app.support

/**
 * Told when the user confirms a confirmation dialog; cancelling only closes the dialog.
 */
interface ConfirmCallback {
    fun onConfirm()
}
