package app.lorderio

import com.lorvinix.lorvinix.model.domain.PlayableItem
import app.core.LikeSyncManager
import app.core.DelegateAdapterItem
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
    fun showClapTooltip()
    fun setBadgeVisible(visible: Boolean)
    fun setFollowButtonEnabled(enabled: Boolean)
    fun setProgressVisible(visible: Boolean)
    fun showAddToPlaylistDialog(songIds: List<String>)
    fun showFeedItems(list: List<DelegateAdapterItem>)
    fun onClapHidden()
    /** Hides the song's content, e.g. when the song is no longer available. */
    fun hideContent()
    /** Binds the like button beside the share button to the item's like state in [manager]. */
    fun bindShareButton(manager: LikeSyncManager, item: PlayableItem)
    fun setClapVisible(visible: Boolean)
    fun showTextSections()
    fun bindViewModel(viewModel: Presentable)
    /** Leaves the page, as its toolbar's back arrow does. */
    fun goBack()
}
