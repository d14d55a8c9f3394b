/*
 * Shows venue activity from followed venues as a single vertical list. The injected presenter
 * delivers pages through showItems, which puts one header row in front of the items before handing
 * them to the adapter. setupViews creates the adapter and the load-more helper, and showItems uses
 * both, so setupViews must run first because listAdapter is lateinit. Tapping an item opens its
 * detail as a child fragment.
 */
package app.ralnovex

import androidx.recyclerview.widget.LinearLayoutManager
import app.common.callback.VenueActivityFragment
import app.mvp.PaginatedContract
import app.presenter4.VenueListView
import app.support.LoadMoreHelper
import app.util.addChildFragment
import app.util.addItemSpacing
import app.util.setVisible
import app.venue.VenueActivityAdapter2
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.VenueActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FollowedVenueActivityFragment : HiltBaseDataFragment(), FollowedVenueActivityView, VenueActivityAdapter2.Listener {

    @Inject
    lateinit var presenter: VenueListView

    private lateinit var listAdapter: VenueActivityAdapter2

    override fun getPresenter(): PaginatedContract = presenter

    override fun setupViews() {
        with(binding.listLayout.recyclerView) {
            setVisible()
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // Unlike the other venue lists, no third argument is given to LoadMoreHelper here.
            loadMoreHelper = LoadMoreHelper(refreshListener, this)

            listAdapter = VenueActivityAdapter2(this@FollowedVenueActivityFragment, false)
            adapter = listAdapter

            addItemSpacing(10, 20, 20, 20, 20)
        }
    }

    override fun getScreenName(): String = "Venue activity followed"

    override fun onVenueActivityClick(venueActivity: VenueActivity) {
        addChildFragment(VenueActivityFragment.newInstance(venueActivity))
    }

    /**
     * Each call rebuilds the whole list from scratch. For example, 3 items become 4 rows: the
     * header at position 0, then the gigs at positions 1 to 3.
     */
    override fun showItems(items: List<VenueActivity>) {
        val list = mutableListOf<VenueActivityAdapter2.Item>().apply {
            add(VenueActivityAdapter2.Item.HeaderItem(getString(R.string.venue_activity_follow_venue)))
            addAll(items.map {
                VenueActivityAdapter2.Item.GigItem(it)
            })
        }
        listAdapter.submitList(list)
        // Cleared after each submitted page, so the helper is not left in its loading state.
        loadMoreHelper.isLoading = false
    }

    /**
     * The action button has no effect on this screen.
     */
    override fun onActionButtonClicked() {
    }
}
