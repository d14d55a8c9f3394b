/*
 * View contract that toggles the empty, retry, progress and refresh states of a list screen.
 */
package app.account.ui

interface LoadingView {
    fun showEmpty()
    fun showRetry()
    fun showPostFeedSession()
    fun hideProgressBar()
    fun setRefreshing(refreshing: Boolean)
    fun hideEmpty()
    fun hideRetry()
}
