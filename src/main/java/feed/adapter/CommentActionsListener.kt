package feed.adapter

import com.lorvinix.lorvinix.model.domain.User

class CommentActionsListener(private val owner: FeedViewHolder) : CommentAdapter.CommentListener {
    override fun onCommentAction() {
        // Any tap on a comment opens the feed's comments, not the single comment.
        owner.listener.onCommentsClicked(owner.feed)
    }

    override fun onUserClicked(user: User) {
        owner.listener.onUserClicked(user)
    }
}
