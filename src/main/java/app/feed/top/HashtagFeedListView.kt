package app.feed.top

import app.core.Entity2
import com.lorvinix.lorvinix.model.domain.Feed

/**
 * Same calls as UserFeedListView except setRefreshing.
 */
interface HashtagFeedListView {

    fun showItems(items: List<Entity2>)
    fun showError(errMsg: String)
    fun showFeed(feed: Feed)
    fun setSubtitle(subtitle: String?)

    fun hideLoading()
    fun setEmptyViewVisible(isVisible: Boolean)
    fun reset()
    /** Asks a signed-in user who still needs it to verify a phone number. */
    fun showPhoneVerification()
}
