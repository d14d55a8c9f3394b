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
}
