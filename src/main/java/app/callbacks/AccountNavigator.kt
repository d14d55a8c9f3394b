package app.callbacks

/**
 * Implemented by DeleteAccountConfirmFragment, which opens child fragments for both.
 */
interface AccountNavigator {
    fun navigateToDeleteReasons()
    fun navigateToSupport()

    /** The account is gone: the user is sent to sign in again. */
    fun navigateToSignIn()
}
