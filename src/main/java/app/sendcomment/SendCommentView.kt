/*
 * Operations a send-comment screen offers: error, progress, a user list with a clear flag,
 * clearing input and showing a new Comment.
 */
package app.sendcomment

import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.User

interface SendCommentView {

    fun showError()

    fun setProgressVisible(visible: Boolean)

    fun showComments(comments: List<User>, clear: Boolean)

    fun clearInput()

    fun showNewComment(comment: Comment)
}
