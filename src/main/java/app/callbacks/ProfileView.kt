/*
 * Declares the screen operations for loading, messages, title, closing and username-edit feedback,
 * on top of PlayerListener's.
 */
package app.callbacks

import app.listener2.PlayerListener

interface ProfileView : PlayerListener {
    fun showEmptyState()
    fun hideLoading()
    fun showTitle(title: String?)
    fun showErrorMessage(message: String)
    fun showSuccessMessage(message: String)
    fun closeScreen()

    /** A username change is being sent. */
    fun showLoading()

    fun showUsernameEditSuccessMsg()
    fun showUsernameEditErrorMsg()
}
