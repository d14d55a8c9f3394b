package app.fragmentbase

import app.listener2.PlayerListener
import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.AuditionEvent
import com.lorvinix.lorvinix.model.domain.Banner
import com.lorvinix.lorvinix.model.domain.Campaign
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.FentaNia
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity

/**
 * Home screen contract: content blocks have a show method, and many also take a LoadState status
 * setter.
 */
interface HomeView : PlayerListener {

    fun showUsers(users: List<User>)

    fun showComments(comments: List<Comment>)

    fun showCampaign(campaign: Campaign)

    fun showCampaignStatus(state: LoadState)

    fun showBanners(banners: List<Banner>)

    fun showBannerStatus(state: LoadState)

    fun showAuditionEvents(auditionEvents: List<AuditionEvent>)

    fun showAuditionStatus(state: LoadState)

    fun showPlaylistSections(sections: List<FentaNia>)

    fun showFeed(feed: Feed)

    fun showFeedStatus(state: LoadState)

    fun showRalnoVex(activities: List<VenueActivity>)

    /**
     * These pair lists are untyped, so implementations cast the elements themselves.
     */
    fun showRecommendations(pairs: ArrayList<*>)

    fun showFavorites(pairs: ArrayList<*>)

    fun showEmptyHint()

    fun setSongState(state: LoadState)

    fun setCommentState(state: LoadState)

    fun setFollowState(state: LoadState)

    fun setPlayerState(state: LoadState)

    /**
     * Both take a LoadState; this one is for showing a failed load.
     */
    fun showLoadError(state: LoadState)

    fun setLoadState(state: LoadState)

    fun showRefreshing()

    fun hideRefresh()

    fun showEndOfList()

    fun showSong(song: Song)
}
