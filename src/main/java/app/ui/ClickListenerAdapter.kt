/*
 * Adapts a single target object to three callback interfaces, choosing the cast and the call from
 * adapterId. test ignores adapterId and invokes the target as a one-argument boolean function.
 * refresh and onRefresh cast the target to a fragment and call its presenter. A target of the
 * wrong type passes construction and only fails with ClassCastException when the callback fires.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.callback.RefreshListener
import app.lorderio.SongDetailFragment
import app.userlist.UserRecommendFragment
import app.ralnovex.VenueActivitySearchFragment
import app.view.StudioIncomeMerchandiseFragment

import com.lorvinix.lorvinix.view.fragments.feed.HashtagFeedListFragment

import io.reactivex.functions.Predicate

class ClickListenerAdapter(private val target: Any, private val adapterId: Int) : RefreshListener,
    SwipeRefreshLayout.OnRefreshListener, Predicate<Any> {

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

    override fun onRefresh() {
        when (adapterId) {
            // Here only id 3 goes to SongDetailFragment; every other id, including 2 and 8, is
            // cast to HashtagFeedListFragment.
            3 -> (target as SongDetailFragment).presenter.refresh()
            else -> (target as HashtagFeedListFragment).apply {
                // Stops the refresh spinner before the list is cleared and reloaded (refresh does both).
                binding.feedList.refreshLayout.isRefreshing = false
                presenter.refresh()
            }
        }
    }
}
