/*
 * Declares what a comment screen must do for its presenter: show progress, errors and messages,
 * add, remove, clear and refresh comments, report likes, replies and follow state, and show an
 * empty state, on top of Lifecycle2.
 */
package app.comment

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.User

interface CommentView : Lifecycle2 {
    fun showCommentOptions(comment: Comment)
    fun showProgress()
    fun hideProgress()
    fun showError(text: String)
    fun refreshComments()
    fun onCommentLiked(comment: Comment)
    fun onCommentReplied(comment: Comment)
    fun showMessage(text: String)
    fun clearComments()
    fun addComment(comment: Comment)
    fun removeComment(comment: Comment)
    fun setRefreshing(refreshing: Boolean)
    fun updateFollowState(user: User, isFollowed: Boolean)
    fun showEmptyState()

    /** Blocks the user [userId] after the user confirmed it. */
    fun blockUser(userId: String)
}
