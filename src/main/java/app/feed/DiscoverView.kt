package app.feed

import app.mvp.Lifecycle
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User

/**
 * Screen actions for the discover page. loadFeed is also chained inside the presenter after
 * loadRandomRecommended succeeds.
 */
interface DiscoverView : Lifecycle {
    fun updateNotificationBadge()
    fun resetCriticReviews()
    fun refresh()
    fun playItems(item: PlayableItem, items: List<PlayableItem>)
    fun loadFeed(feedId: String)
    fun loadFeaturedUsers()
    fun reloadCampaigns()
    fun loadUserPlaylists()
    fun refreshCriticReviews()
    fun refreshUsers()
    fun refreshFeaturedComments()
    fun loadFeaturedAuditions()
    fun refreshPlaylistSections()
    fun toggleFollow(user: User)
    fun loadBanners()
    fun playSong(song: Song)
    fun loadRandomRecommended()
}
