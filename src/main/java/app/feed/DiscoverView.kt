/*
 * Declares the actions a discover screen can ask of its presenter; DiscoverPresenter implements
 * them and pushes each result to HomeView.
 */
package app.feed

import app.mvp.Lifecycle
import com.lorvinix.lorvinix.model.domain.Campaign
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User

/**
 * Screen actions for the discover page. The load methods reload one section each; the loadMore
 * methods ask for the next page of a paged section.
 */
interface DiscoverView : Lifecycle {
    fun updateNotificationBadge()
    fun resetCriticReviews()
    /**
     * Resets and reloads every section, campaigns included; onRetryClick calls it as well.
     */
    fun refresh()
    fun playItems(item: PlayableItem, items: List<PlayableItem>)
    fun loadFeed(feedId: String)
    fun loadFeaturedUsers()
    /**
     * Loads every campaign page, then shows one campaign running at the current time.
     */
    fun reloadCampaigns()
    fun refreshCriticReviews()
    fun refreshUsers()
    fun refreshFeaturedComments()
    fun loadFeaturedAuditions()
    fun refreshPlaylistSections()
    /**
     * Sends the opposite of the user's current follow flag.
     */
    fun toggleFollow(user: User)
    fun loadBanners()
    fun playSong(song: Song)
    fun loadRandomRecommended()
    fun loadAuditionEvents()
    fun loadCriticReviews()
    fun loadFeatureComments()
    fun loadPlaylistSections()
    fun loadRecommendUsers()
    fun loadRecommendSongs()
    fun loadRalnoVex()
    fun loadTelvaNix()
    fun loadMoreCriticReviews()
    fun loadMoreFeatureComments()
    fun loadMoreRecommendUsers()
    fun loadMorePlaylistSections()
    fun onRetryClick()
    fun openRalnoVex()
    fun openRecommendUsers()
    fun navigateUserRecommend()
    fun openSongsSpotlight()
    fun openNotifications()
    fun openSearch()
    fun openAuditionEvents()
    fun openCampaign(campaign: Campaign)
}
