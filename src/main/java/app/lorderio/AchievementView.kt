package app.lorderio

import app.activity2.ActivityCallbacks
import app.display.Presentable
import app.feed3.FeedItem
import com.lorvinix.lorvinix.model.domain.Achievement
import com.lorvinix.lorvinix.model.domain.Song

/**
 * Screen contract for an achievement page. It also receives ActivityCallbacks.
 */
interface AchievementView : ActivityCallbacks {
    fun showAchievement(achievement: Achievement)
    fun showSongs(song: List<Song>)
    fun setSwipeEnabled(enabled: Boolean)
    fun setRefreshing(refresh: Boolean)
    fun showEmptyView()
    fun showLoginPrompt2()
    fun setBadgeVisible(visible: Boolean)
    fun setFollowButtonEnabled(enabled: Boolean)
    fun setProgressVisible(visible: Boolean)
    fun showAddToPlaylistDialog(songIds: List<String>)
    fun showFeedItems(list: List<FeedItem>)
    fun onClapHidden()
    fun showTextSections()
    fun bindViewModel(viewModel: Presentable)
}
