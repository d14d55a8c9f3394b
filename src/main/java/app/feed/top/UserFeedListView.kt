/*
 * Lists the calls a user feed list screen must answer: showing items, one feed, errors, a
 * subtitle, the empty state, and refresh and loading indicators.
 */
package app.feed.top

import app.core.Entity2
import com.lorvinix.lorvinix.model.domain.Feed

interface UserFeedListView {
    fun reset()
    fun setEmptyViewVisible(isVisible: Boolean)
    fun showError(errMsg: String)
    fun showItems(items: List<Entity2>)
    fun showFeed(feed: Feed)
    fun setSubtitle(subtitle: String?)
    fun setRefreshing(isRefreshing: Boolean)
    fun hideLoading()
}
