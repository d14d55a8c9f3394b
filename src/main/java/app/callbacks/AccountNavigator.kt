/*
 * Declares the two navigation actions the delete-account confirm screen implements.
 */
package app.callbacks

interface AccountNavigator {
    fun navigateToDeleteReasons()
    fun navigateToSupport()
}
