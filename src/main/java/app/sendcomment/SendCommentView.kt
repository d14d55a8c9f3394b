package app.sendcomment

import com.lorvinix.lorvinix.model.domain.Comment

interface SendCommentView {

    fun showError()

    fun setProgressVisible(visible: Boolean)

    fun showComments(comments: List<Comment>, clear: Boolean)

    fun clearInput()

    fun showNewComment(comment: Comment)
}
