/*
 * View contract that a feed list presenter drives, on top of the Lifecycle2 callbacks. It covers
 * showing, replacing and removing feeds, the loading, refresh and empty states, likes, poll votes,
 * sharing, playback, and opening feeds or profiles. The last two methods manage the audition
 * player: one stops listening to it, the other compares its audio with the URIs of the rows now on
 * screen.
 */
package app.feed.list

import androidx.recyclerview.widget.RecyclerView
import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity

interface FeedCallbacks : Lifecycle2 {

    fun removeFeed(feed: Feed)
    fun showToast(message: String)
    fun setupRecycler(recycler: RecyclerView)
    fun setFeedClickListener(mode: FeedListPresenter.FeedMode)
    fun hideEmptyState()
    fun showEmptyState()
    fun setFeedLiked(feed: Feed, liked: Boolean)
    fun openUserProfile(user: User)
    fun setVideoListener(data: VideoPlayerActivity.VideoPlayerData)
    fun openFeed(feed: Feed)
    /**
     * The poll feed is passed alongside the separate poll and option ids being voted on.
     */
    fun votePoll(poll: PollFeed, pollId: String, optionId: String)
    fun shareFeed(feed: Feed)
    fun playItem(item: PlayableItem)
    fun hideRefresh()
    fun showRefreshed()
    fun showFeeds(feeds: ArrayList<Feed>)
    fun showLoading()
    /** Stops listening to the audition player. */
    fun releaseAuditionPlayer()
    /** Stops the audition when its audio is no longer among the visible rows. */
    fun checkVisibleAudio(visibleUris: ArrayList<String>)
}
