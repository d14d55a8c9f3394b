/*
 * Declares the calls a comment presenter makes on its screen: error toasts and login prompts,
 * showing the comment list or an empty state, toggling content, retry and send controls, setting
 * up the toolbar, and opening the send-comment screen.
 */
package app.comments.ui

import app.core.Entity2
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem

interface CommentView {
    fun onLoadMore()
    fun showFetchError()
    fun showUnknownError()
    fun showServerError()
    fun showNetworkError()
    fun showTimeoutError()
    fun showRetryError()
    fun showEmptyState()
    fun showLoginDialog()
    fun showLoginRequired()
    fun showComments(list: List<Entity2>)
    fun loginWith(activityStartSource: String)
    fun openSendComment(item: CommentableItem, comment: Comment?)
    fun setupSendButton()
    fun hideSendButton()
    fun setupToolbar()
    fun setContentVisible(visible: Boolean)
    fun setRetryVisible(visible: Boolean)
    fun showBlockDialog(userId: String)
    fun showLoadFailed()
    fun showUnauthorizedError()
}
