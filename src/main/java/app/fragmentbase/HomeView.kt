package app.fragmentbase

import app.account.ui.BaseNavigationFragment
import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.AuditionEvent
import com.lorvinix.lorvinix.model.domain.Banner
import com.lorvinix.lorvinix.model.domain.Campaign
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CriticReview
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.FentaNia
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity

/**
 * Home screen contract: content blocks have a show method, and many also take a LoadState status
 * setter.
 */
interface HomeView {

    fun showUsers(users: List<User>)

    fun showFeatureComments(comments: List<Comment>)

    fun showCampaign(campaign: Campaign)

    fun showCampaignStatus(state: LoadState)

    fun showBanners(banners: List<Banner>)

    fun showBannerStatus(state: LoadState)

    fun showAuditionEvents(auditionEvents: List<AuditionEvent>)

    fun setAuditionEventState(state: LoadState)

    fun showPlaylistSections(sections: List<FentaNia>)

    fun showFeed(feed: Feed)

    fun showFeedStatus(state: LoadState)

    fun showRalnoVex(activities: List<VenueActivity>)

    /**
     * Critic reviews and recommended songs each replace their whole list.
     */
    fun showCriticReviews(criticReviews: ArrayList<CriticReview>)

    fun showFavorites(songs: ArrayList<Song>)

    fun showEmptyHint()

    fun setRalnoVexState(state: LoadState)

    /**
     * The followed artists' new releases: their load state and their songs.
     */
    fun setSongState(state: LoadState)

    fun showSongs(songs: List<Song>)

    fun setCommentState(state: LoadState)

    fun setFollowState(state: LoadState)

    fun setPlayerState(state: LoadState)

    /**
     * Drives the banner pager: a spinner while loading, a retry button on failure.
     */
    fun showBannerLoadState(state: LoadState)

    fun setLoadState(state: LoadState)

    fun showRefreshing()

    fun hideRefresh()

    fun showEndOfList()

    fun showSong(song: Song)

    /**
     * Opens [fragment] as a child screen on top of the tab.
     */
    fun openChildFragment(fragment: BaseNavigationFragment)

    /**
     * Opens [url] in the in-app web view.
     */
    fun openWebPage(url: String)
}
