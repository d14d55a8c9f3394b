/*
 * View contract for a feed screen: loading and progress states, the feed and its cards, errors and
 * optional messages, enabling paging, and refresh inherited from RefreshListener.
 */
package app.account.ui

import app.ui.RefreshListener
import com.lorvinix.lorvinix.model.domain.Feed
import app.core.Entity2

interface FeedView : RefreshListener {
    fun showLoading()
    fun showFeed(feed: Feed)
    fun showCards(cards: List<Entity2>)
    fun showError(message: String)
    fun showMessage(message: String?)
    fun hideProgress()
    fun enableLoadMore()
}
