package app.ralnovex

import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.VenueActivity

/**
 * Implemented by RalnoVexDiscoverFragment. Each list has its own clear/show pair, and only
 * the subscribed list can be appended to while paging.
 */
interface RalnoVexView {
    fun showState(state: LoadState)
    fun showFeaturedBanners(event: List<VenueActivity>)
    fun clearHotGigs()
    fun showHotGigs(events: List<VenueActivity>)
    fun clearSubscribedGigs()
    fun showSubscribedGigs(events: List<VenueActivity>)
    fun appendSubscribedGigs(events: List<VenueActivity>)
    fun setHotGigProgressVisible(visible: Boolean)
    fun setHotGigRetryVisible(visible: Boolean)
    fun setSubscribedProgressVisible(visible: Boolean)
    fun setSubscribedRetryVisible(visible: Boolean)
    fun setSubscribedLoadingVisible(visible: Boolean)
    fun setBannerProgressVisible(visible: Boolean)

    /**
     * Restart replaces any pending banner advance. Schedule posts a separate one-off advance that
     * a restart does not cancel.
     */
    fun restartAutoScrollTimer()
    fun scheduleAutoScroll()
    fun setRefreshing(refreshing: Boolean)

    // The forms in which VenueActivityPresenter and its callbacks address the three sections.

    /** Shows or hides the subscribed section (shown only while logged in). */
    fun setRalnoVexVisible(visible: Boolean) = setSubscribedLoadingVisible(visible)
    fun setRalnoVexErrorVisible(visible: Boolean) = setSubscribedRetryVisible(visible)
    fun setRalnoVexLoading(loading: Boolean) = setSubscribedProgressVisible(loading)
    fun setLoading(loading: Boolean) = setSubscribedProgressVisible(loading)

    /** All subscribed gigs loaded so far, while more pages follow. */
    fun showRalnoVex(activities: List<VenueActivity>) = appendSubscribedGigs(activities)

    /** All subscribed gigs, after the last page. */
    fun showLastRalnoVex(activities: List<VenueActivity>) = showSubscribedGigs(activities)
    fun onRalnoVexReset() = clearSubscribedGigs()

    /** The hot list is about to load: old items and the retry go, the progress shows. */
    fun prepareHotRalnoVex() {
        clearHotGigs()
        setHotGigRetryVisible(false)
        setHotGigProgressVisible(true)
    }
    fun setHotRalnoVexLoading(loading: Boolean) = setHotGigProgressVisible(loading)
    fun setFeatureRalnoVexState(state: LoadState) = showState(state)
    fun setLoadState(state: LoadState) = showState(state)
    fun setActivities(activities: List<*>) = showFeaturedBanners(activities.filterIsInstance<VenueActivity>())
    fun showContent() = showState(LoadState.FETCHED)
    fun hideLoading() = setBannerProgressVisible(false)
}
