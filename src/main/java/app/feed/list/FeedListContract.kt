package app.feed.list

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.User

/**
 * Actions the feed list screen calls on its presenter. Lifecycle2 adds the lifecycle hooks.
 */
interface FeedListContract : Lifecycle2 {

    fun registerAudition()
    fun onVisibleUrisChanged(visibleUris: ArrayList<String>)
    fun showFeeds()
    fun updateCommentLikes()
    fun refreshFeeds()
    fun playItem(playableItem: PlayableItem)
    fun fetchFeedDetail(feed: Feed)
    fun votePoll(feed: PollFeed, pollId: String, choiceId: String)
    fun likeFeed(feed: Feed)
    fun updateLikeStatus(feed: Feed, like: Boolean)
    fun pausePlayback()
    /**
     * The bound user decides whose feeds load and which events apply.
     */
    fun bindUser(user: User)
    fun setRecyclerView(recyclerView: RecyclerView)
    /**
     * Uri names the audition file. Passing the same value again toggles it.
     */
    fun togglePlayback(Uri: String)
    fun onFeedClicked(feed: Feed)
    /** Loads the next page of feeds, when the list is scrolled to its end. */
    fun loadMoreFeeds()
    fun onFabClicked()
    /** Results of the screens opened from the list; ok is false for any result but RESULT_OK. */
    fun onPostFeedResultOk(ok: Boolean, data: Intent?)
    fun onSendCommentResultOk(ok: Boolean, data: Intent?)
    fun onVideoPlayerResultOk(ok: Boolean, data: Intent?)
}
