/*
 * A full screen listing the gigs the signed-in user took part in. It has its own toolbar with a
 * refresh menu, whose clicks go to MenuClickListener with selector 0. The injected presenter
 * delivers pages to showItems, which uses the collapsing toolbar's current title as the header
 * row. A failed load shows the retry view and, for a user with no token, also opens a login
 * dialog.
 */
package app.ralnovex

import androidx.recyclerview.widget.LinearLayoutManager
import app.common.callback.VenueActivityFragment
import app.mvp.PaginatedContract
import app.presenter4.ParticipatedGigsContract
import app.support.LoadMoreHelper
import app.support.showFragmentLoginDialog
import app.util.addChildFragment
import app.util.addItemSpacing
import app.venue.VenueActivityAdapter2
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.VenueActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VenueActivityParticipatedFragment : HiltBaseFragment(), VenueActivityParticipatedView, VenueActivityAdapter2.Listener {

    @Inject
    lateinit var presenter: ParticipatedGigsContract

    private lateinit var listAdapter: VenueActivityAdapter2

    override fun getPresenter(): PaginatedContract = presenter

    override fun setupToolbar() {
        super.setupToolbar()

        // The menu is inflated on each setupToolbar call, right after the base setup.
        binding.appBar.toolbarLayout.toolbar.run {
            title = resources.getString(R.string.venue_activity_participated)
            inflateMenu(R.menu.menu_refresh)
            setOnMenuItemClickListener(MenuClickListener(this@VenueActivityParticipatedFragment, this, 0))
        }
    }

    override fun setupViews() {
        with(binding.listLayout.recyclerView) {
            layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)

            listAdapter = VenueActivityAdapter2(this@VenueActivityParticipatedFragment, true)
            adapter = listAdapter

            // The load-more helper is built after the adapter has been attached to the recycler
            // view.
            loadMoreHelper = LoadMoreHelper(refreshListener, this, 2)
            addItemSpacing(10, 20, 20, 20, 20)
        }
    }

    override fun getScreenName(): String = "Venue activity participated"

    override fun onVenueActivityClick(venueActivity: VenueActivity) {
        addChildFragment(VenueActivityFragment.newInstance(venueActivity))
    }

    override fun showItems(items: List<VenueActivity>) {
        val list = mutableListOf<VenueActivityAdapter2.Item>().apply {
            // The header copies the collapsing toolbar's title at the moment of the call. A null
            // title becomes the text "null" through toString.
            add(VenueActivityAdapter2.Item.HeaderItem(binding.appBar.toolbarLayout.collapsingToolbar.title.toString()))
            addAll(items.map {
                VenueActivityAdapter2.Item.GigItem(it)
            })
        }
        listAdapter.submitList(list)
        // Cleared after each submitted page, as in the followed list.
        loadMoreHelper.isLoading = false
    }

    /**
     * A failed page shows the retry. A guest has no gigs of their own (the server refuses the
     * list), so they are asked to sign in.
     */
    override fun showRetry() {
        super.showRetry()
        // An empty stored token counts as a guest. The retry from super stays on screen either
        // way.
        if (preferenceManager.getToken().isEmpty()) {
            showFragmentLoginDialog("My gigs")
        }
    }

    override fun onActionButtonClicked() {
    }

    companion object {
        const val defaultIndex = 0
    }
}
