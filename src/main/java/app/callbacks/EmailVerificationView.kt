package app.callbacks

/**
 * Screen callbacks a presenter uses for email verification rows and messages; success reuses the
 * snackbar.
 */
interface EmailVerificationView {
    // UI
    fun showSnackbar()
    fun showToast(message: String)
    fun showVerifyMailEmail(email: String)
    fun showUnverifiedEmail(email: String)
    fun hideVerifyViews()
    fun hideVerifyMail()

    /** The verification mail was sent. */
    fun showSuccessMessage() = showSnackbar()
}
