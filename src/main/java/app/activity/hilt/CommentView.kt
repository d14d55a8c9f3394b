/*
 * Declares screen callbacks for a comment list, refresh state, a posted comment, the empty state
 * and progress.
 */
package app.activity.hilt

import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.User

interface CommentView {

    fun showComments(comments: List<User>, showSeparator: Boolean)
    fun setRefreshing(refreshing: Boolean)
    fun showCommentPosted(comment: Comment)
    fun showEmptyState()
    fun hideProgress()
}
