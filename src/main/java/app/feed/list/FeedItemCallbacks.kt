package app.feed.list

import app.comment.CommentView
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.PollFeed

interface FeedItemCallbacks : CommentView {

    fun showItemError(message: String)
    fun setItemLiked(feed: Feed, liked: Boolean)
    fun votePollItem(poll: PollFeed, pollId: String, optionId: String)
    fun shareFeedItem(feed: Feed)
    fun playFeedItem(item: PlayableItem)
    fun openComments(item: CommentableItem)
    fun showFeedDetail(feed: Feed)
    fun showCommentSheet()
}
