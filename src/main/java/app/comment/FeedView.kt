/*
 * Adds the feed-level actions to the comment screen contract: hiding the composer, replying to a
 * comment on an item, playing an item, the feed menu, pinning and keeping a feed on top, poll
 * voting and opening a user profile.
 */
package app.comment

import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.PollFeed

interface FeedView : CommentView {
    fun hideComposer()
    fun showReplyTo(commentableItem: CommentableItem, comment: Comment)
    fun playItem(playableItem: PlayableItem)
    fun showFeedMenu(feed: Feed)
    fun votePoll(pollFeed: PollFeed, questionId: String, choiceId: String)
    fun pinFeed(feed: Feed)
    fun setFeedOnTop(feed: Feed, isOnTop: Boolean)
    fun showUserProfile(userId: String)
}
