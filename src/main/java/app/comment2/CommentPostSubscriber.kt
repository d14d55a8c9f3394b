/*
 * Reacts to a successfully posted comment by raising a comment count, possibly notifying follow
 * suggestions, broadcasting the updated item on the EventBus and then showing the comment. It
 * reads parentComment, currentUserManager, followSuggestionManager and view from the presenter, so
 * the presenter's parent state must already be set when the post is made.
 */
package app.comment2

import app.comment.CommentPresenter as ItemCommentPresenter
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

class CommentPostSubscriber(val presenter: CommentPresenter, val commentableItem: CommentableItem) : Consumer<Any> {

    override fun accept(value: Any) {
        // The cast throws if the upstream ever emits anything other than a Comment.
        val comment = value as Comment
        val item = commentableItem

        presenter.apply {
            // A reply raises the parent comment's count; only a top-level comment raises the
            // item's own count.
            parentComment?.also {
                it.commentCount += 1
            } ?: run {
                item.apply {
                    commentCount += 1
                }
            }
            // follow suggestion
            if (item is Song || item is Feed) {
                comment.commentableItem?.user?.also {
                    if (!currentUserManager.isCurrentUser(it)) {
                        followSuggestionManager.onComment(it)
                    }
                }
            }

            // broadcast the updated item
            EventBus.getDefault().post(ItemCommentPresenter.CommentableHolder(item))

            view.showNewComment(comment)
        }
    }
}
