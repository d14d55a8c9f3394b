/*
 * Declares the operations for sending a comment: choosing the target item or parent comment,
 * posting text or an image URL, and starting, clearing or stopping mention search.
 */
package app.comment2

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem

interface CommentView : Lifecycle2 {
    fun setCommentableItem(commentableItem: CommentableItem)
    fun setParentComment(parentComment: Comment)
    fun postComment(content: String?, imageUrl: String?)
    fun searchMentions(keyword: String)
    fun clearMentionSearch()
    fun stopMentionSearch()
}
