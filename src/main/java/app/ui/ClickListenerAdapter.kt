package app.ui

import android.view.MenuItem

import androidx.appcompat.widget.PopupMenu
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.callback.RefreshListener
import app.lorderio.SongDetailFragment
import app.update.ForwardingAdapter
import app.userlist.UserRecommendFragment
import app.ralnovex.VenueActivitySearchFragment
import app.view.StudioIncomeMerchandiseFragment

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.fragments.feed.HashtagFeedListFragment

import io.reactivex.functions.Predicate

/**
 * One class serves several listener interfaces. Each callback casts target to its own type, so
 * target must match the interface the instance is registered under.
 */
class ClickListenerAdapter(private val target: Any, private val adapterId: Int) : RefreshListener,
    PopupMenu.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener, Predicate<Any> {

    /**
     * target must be an (Any) -> Boolean function, and the predicate returns its result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun test(value: Any): Boolean =
        (target as (Any) -> Boolean).invoke(value)

    override fun refresh() {
        // Any adapterId other than 2 or 8 is treated as VenueActivitySearchFragment.
        when (adapterId) {
            2 -> (target as UserRecommendFragment).presenter.refresh()
            8 -> (target as StudioIncomeMerchandiseFragment).presenter.refreshMerchandise()
            else -> (target as VenueActivitySearchFragment).presenter.refresh()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val adapter = target as ForwardingAdapter
        when (item.itemId) {
            R.id.menu_share -> adapter.listener.onShareClicked()
            R.id.menu_report -> adapter.listener.onReportClicked()
        }
        // Returns false even after share or report is handled, so the click is never reported as
        // consumed. Other items are ignored.
        return false
    }

    override fun onRefresh() {
        // Any adapterId other than 3 is treated as HashtagFeedListFragment.
        when (adapterId) {
            3 -> (target as SongDetailFragment).presenter.refresh()
            else -> (target as HashtagFeedListFragment).apply {
                // Stops the refresh spinner before the list is cleared and reloaded (refresh does both).
                binding.feedList.refreshLayout.isRefreshing = false
                presenter.refresh()
            }
        }
    }
}
