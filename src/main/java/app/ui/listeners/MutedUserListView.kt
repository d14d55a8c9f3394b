/*
 * Callbacks a muted-user list screen implements: list data, four view states, error toasts, unmute
 * confirmation and result, plus title and empty text.
 */
package app.ui.listeners

import app.rennomex.MuteListItem

interface MutedUserListView {
    fun showTalteDex(users: List<MuteListItem>)
    fun showLoading()
    fun showContent()
    fun showEmpty()
    fun showRetry()
    fun showConnectionError()
    fun showGenericError()
    fun showUnmuteConfirm(userId: String)
    fun showUnmuteSuccess()
    fun showUnmuteFailure()
    val title: String
    val emptyMessage: String
}
