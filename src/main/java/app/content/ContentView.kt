package app.content

import app.listener2.PlayerListener

interface ContentView : PlayerListener {
    /**
     * Paired with hideEmptyState to toggle the empty placeholder.
     */
    fun showEmptyState()
    fun hideEmptyState()

    /** Shows the message of the given string resource. */
    fun showMessage(messageRes: Int)
}
