/*
 * Declares the calls a feed list presenter makes on its view: messages and errors, follow and like
 * state, loading and refresh indicators, playback, poll results, and opening, removing or showing
 * the menu of a feed.
 */
package app.feed.list

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.User

interface FeedContract2 : Lifecycle2 {
    fun showMessage(message: String)
    fun onUserFollowed(user: User)
    fun onUserUnfollowed(user: User)
    fun showEmptyState()
    fun hideLoading()
    fun resetFeeds()
    fun hideRefreshing()
    fun startPlayback(currentTrack: PlayableItem)
    fun openFeed(feed: Feed)
    fun showPollResult(pollFeed: PollFeed, voter: String, publisher: String)
    fun showLikeState(feed: Feed)
    /**
     * Unlike showLikeState, the caller passes the liked flag itself.
     */
    fun setFeedLiked(feed: Feed, liked: Boolean)
    fun removeFeed(toDelete: Feed)
    fun showError(message: String)
    fun showFeedMenu(feed: Feed)
}
