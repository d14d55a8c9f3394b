/*
 * Callbacks a feed presenter uses to drive its screen: render entities, report load state, apply
 * returned video playback, show messages, set a filter and retry.
 */
package app.feed.top

import app.core.Entity2
import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity

interface FeedView {
    fun showFeeds(newFeedList: List<Entity2>)
    fun hideLoading()
    fun showState(state: LoadState)

    fun updateVideoData(videoPlayerData: VideoPlayerActivity.VideoPlayerData)

    fun onFeedSelected(feed: Feed)

    fun showMessage(message: String)
    fun setFilter(bundleExtra: String?)
    fun onRetry()
}
