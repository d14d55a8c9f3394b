/*
 * Shows a paginated list of users for one gig, fed by an injected GigUserListContract presenter.
 * onCreate passes the gig id and a count from the arguments to the presenter, or closes the screen
 * when no id is given. setupViews builds the recycler view, and showItems renders what the
 * presenter delivers, headed by a count title when one exists.
 */
package app.ralnovex

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ListUserAdapter
import app.mvp.PaginatedContract
import app.presenter4.GigUserListContract
import app.support.LoadMoreHelper
import app.util.addItemSpacing
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.User
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VenueActivityMusiciansFragment : InjectableFragment(), MusiciansView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var presenter: GigUserListContract

    private lateinit var listAdapter: ListUserAdapter

    override fun setupViews() {
        binding.recyclerView.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            loadMoreHelper = LoadMoreHelper(listAdapterBase, this, 5)
            listAdapter = ListUserAdapter(
                ListUserAdapter.ListUserConfig()
            )
            adapter = listAdapter
            addItemSpacing(10, 20, 20, 20, 20)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Get gig ID from argument
        arguments?.getString("gig id").let {
            if (it != null) {
                presenter.setGigId(it)
            } else {
                closeScreen()
            }
        }
        arguments?.run {
            // getInt returns 0 when the key is absent, so the presenter is then seeded with 0.
            presenter.setPageNumber(this.getInt("Musicians count"))
        }
    }

    override fun getScreenName() = "Venue activity musicians"
    override fun getPresenter(): PaginatedContract = presenter

    override fun showItems(items: List<User>) {
        listAdapter.run {
            val displayItems = buildList {
                // The title row is added only when the presenter returns a non-null page number,
                // and the user rows follow in their given order.
                presenter.getPageNumber()?.let {
                    add(ListUserAdapter.ListUserItem.TitleItem(getString(R.string.musicians, it)))
                }
                addAll(
                    items.map { ListUserAdapter.ListUserItem.UserItem(it) }
                )
            }
            submitList(displayItems)
        }
        loadMoreHelper.isLoading = false
    }
}
