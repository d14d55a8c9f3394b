/*
 * Lists the venue activities a given user took part in. onCreate reads the user id from
 * KEY_USER_ID in the arguments, or in the saved state when there are no arguments, and closes the
 * screen if the id is missing or empty. setupViews passes that id to the presenter, so it needs
 * onCreate to have set the lateinit userId. Pages arrive through showItems, which puts a header
 * row in front of the items; tapping an item opens it as a child fragment.
 */
package app.ralnovex

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.callback.VenueActivityFragment
import app.mvp.PaginatedContract
import app.presenter4.UserIdView
import app.support.LoadMoreHelper
import app.util.addChildFragment
import app.util.addItemSpacing
import app.venue.VenueActivityAdapter2
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.VenueActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PersonalVenueActivityFragment : HiltBaseListFragment(), PersonalVenueActivityView, VenueActivityAdapter2.Listener {

    @Inject
    lateinit var presenter: UserIdView

    private lateinit var userId: String

    private lateinit var gigsAdapter: VenueActivityAdapter2

    override fun getPresenter(): PaginatedContract = presenter

    override fun setupViews() {
        with(binding.listLayout.recyclerView) {
            layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)

            gigsAdapter = VenueActivityAdapter2(this@PersonalVenueActivityFragment, false)
            adapter = gigsAdapter

            loadMoreHelper = LoadMoreHelper(refreshListener, this, 5)
            addItemSpacing(10, 20, 20, 20, 20)
        }
        // Reading userId throws if onCreate has not assigned it.
        presenter.setUserId(userId)
    }

    override fun getScreenName(): String = "Personal Venue activity"

    override fun onVenueActivityClick(venueActivity: VenueActivity) {
        addChildFragment(VenueActivityFragment.newInstance(venueActivity))
    }

    /**
     * The list is rebuilt each time as one header plus every item. Unlike the followed list,
     * loadMoreHelper.isLoading is not touched here.
     */
    override fun showItems(items: List<VenueActivity>) {
        val list = mutableListOf<VenueActivityAdapter2.Item>().apply {
            add(VenueActivityAdapter2.Item.HeaderItem(getString(R.string.venue_activity_participated)))
            addAll(items.map {
                VenueActivityAdapter2.Item.GigItem(it)
            })
        }
        gigsAdapter.submitList(list)
    }

    override fun onActionButtonClicked() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments take precedence; savedInstanceState is used only when arguments is null.
        val bundle = arguments ?: savedInstanceState
        // A null bundle, an absent key and an empty string all count as missing, because the
        // default is "" and isNullOrEmpty covers null.
        if (bundle?.getString("KEY_USER_ID", "").isNullOrEmpty()) {
            closeScreen()
            return
        }
        // The check above already made sure the value is non-empty, so the !! cannot fail here.
        userId = bundle?.getString("KEY_USER_ID", "")!!
    }

    companion object {
        const val defaultIndex = 0
    }
}
