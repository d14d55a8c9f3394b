/*
 * Lets a caller show and hide a blocking progress indicator.
 */
package app.listener2

interface PlayerListener {

    fun showBlockingProgress()

    fun hideBlockingProgress()
}
