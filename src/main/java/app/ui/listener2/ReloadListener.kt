/*
 * Single-method callback by which a listener is asked to reload its content.
 */
package app.ui.listener2

interface ReloadListener {
    fun onReloadRequested()
}
