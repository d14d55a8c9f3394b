package app.support

/**
 * Told when the user confirms a confirmation dialog; cancelling only closes the dialog.
 */
interface ConfirmCallback {
    fun onConfirm()
}

/**
 * The screen behind a confirmation dialog, told through [ConfirmCallback.onConfirm].
 */
typealias HostFragment = ConfirmCallback
