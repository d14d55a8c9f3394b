/*
 * Callbacks for list retry, refresh, scroll-to-top and item clicks.
 */
package app.ui.listener

interface ListActions {

    fun onRetry()

    fun onRefresh()

    fun onScrollToTop()

    fun onItemClick()
}
