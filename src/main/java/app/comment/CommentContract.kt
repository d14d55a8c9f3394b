package app.comment

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.User

/**
 * What the comment screens ask of their presenter: paging, likes and replies, posting, and the
 * mute, block and follow actions on a comment's author.
 */
interface CommentContract : Lifecycle2 {

    /** Loads the next page of comments. */
    fun showProgress()

    /** Re-applies the current mute and block lists to the shown comments. */
    fun hideProgress()

    fun onCommentLiked(comment: Comment)

    fun onCommentReplied(comment: Comment)

    /** Loads the comments again from the first page. */
    fun refreshComments()

    fun clearComments()

    fun addComment(comment: Comment)

    /** Mutes the user with this id. */
    fun showMessage(userId: String)

    fun showCommentOptions(comment: Comment)

    /** Unblocks the user with this id. */
    fun showError(userId: String)

    fun updateFollowState(user: User, isCurrentLike: Boolean)
}
