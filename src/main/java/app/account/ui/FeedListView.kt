/*
 * View callbacks for showing users, or an empty, error or retry state.
 */
package app.account.ui

import com.lorvinix.lorvinix.model.domain.User

interface FeedListView {
    fun showEmptyState()
    fun showError()
    fun showRetry()
    fun showUsers(users: List<User>)
    fun hideLoading()
}
