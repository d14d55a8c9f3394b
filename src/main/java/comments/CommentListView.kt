package comments

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Comment

/**
 * What the studio interactions screen asks of its presenter: the comments left on the artist's
 * items, page by page, and the actions on one of them.
 */
interface CommentListView : Lifecycle2 {
    /** Drops the loaded comments and loads them again from the first page. */
    fun release()

    /** Loads the next page of comments. */
    fun loadMore()

    /** Marks every interaction as read. */
    fun readAll()

    /** Removes the comment, once the artist confirmed it. */
    fun likeComment(comment: Comment)

    fun reportComment(comment: Comment)

    /** Switches the studio to the member view of the artist's page. */
    fun switchModeStudio2Member()

    /** The web address of the page that shows the comment, or null for an item of unknown type. */
    fun getCommentUrl(comment: Comment): String?

    /** Lets the user with this id comment again. */
    fun unblockUser(userId: String)

    /** Stores that the comment with this id is liked or no longer liked. */
    fun setCommentLiked(commentId: String, liked: Boolean)
}
