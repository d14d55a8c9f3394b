/*
 * Shows keyword search results for users in a vertical list that loads more pages on scroll.
 * setupViews wires the adapter's callbacks, the load-more helper and the scroll listener.
 * onViewCreated sends the "keyword" argument through updateKeyword, which sets the keyword and
 * then refreshes; later keyword changes take the same path. The presenter pushes each page back
 * through showItems.
 */
package app.search2

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListUserAdapter
import app.notification.ResultMapper
import app.player.DispatchFunction
import app.presenter2.ResultHandler
import app.search.UserSearchView
import app.search5.KeywordSearchable
import app.search5.SearchFragment
import app.support.LoadMoreHelper
import app.util.addItemSpacing
import app.util.isAtTop
import app.util.setGone
import com.lorvinix.lorvinix.model.domain.User
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchUserFragment : Hilt_SearchUserFragment(), SearchUserView, KeywordSearchable {

    @Inject
    override lateinit var presenter: UserSearchView

    lateinit var userListAdapter: ListUserAdapter

    override fun getScreenName(): String {
        return "Search User"
    }

    override fun setupViews() {
        binding.b.b.run {
            layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
            // Each callback builds a new ResultMapper, DispatchFunction or ResultHandler on every
            // call and invokes it with the item; the meta text result is cast to String?, so a
            // non-null value of another type throws ClassCastException.
            userListAdapter = ListUserAdapter(ListUserAdapter.ListUserConfig(
                    metaTextProvider = { ResultMapper(16)(it) as String? },
                    onItemClicked = { DispatchFunction(this@SearchUserFragment, 10)(it) },
                    onStatusButtonClicked = { ResultHandler(this@SearchUserFragment, 16)(it) }
            ))
            adapter = userListAdapter

            loadMoreHelper = LoadMoreHelper(listAdapterBase, this, 5)
            addItemSpacing(10, 20, 20, 30, 30)

            // On every scroll, the parent's i is enabled only while this list is at the top; if
            // the parent is not a SearchFragment, nothing changes.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    (parentFragment as? SearchFragment)?.binding?.i?.isEnabled = recyclerView.isAtTop()
                }
            })
        }
    }

    override fun onRefresh() {
        presenter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the "keyword" argument is missing, the keyword becomes an empty string rather than
        // null. The page searches it at once, as the presenter is attached by now.
        updateKeyword(arguments?.getString("keyword").orEmpty())
    }

    override fun showItems(users: List<User>) {
        userListAdapter.submitUsers(users)
        // isLoading is cleared only after the users are submitted, so the load-more helper counts
        // the page as finished once it is shown.
        loadMoreHelper.isLoading = false
    }

    override fun updateKeyword(keyword: String) {
        // The keyword is set first so that the refresh searches the new value.
        presenter.setKeyword(keyword)
        presenter.refresh()
    }

    override fun hideProgress() {
        binding.c.a.setGone()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
