/*
 * Shows keyword search results for playlists in a two-column grid that loads more pages on scroll.
 * setupViews builds the adapter, spacing, load-more helper and scroll listener; the keyword comes
 * from the "keyword" argument or from updateKeyword, and the presenter pushes each page back
 * through showItems. Tapping a result opens its detail page as a child fragment, with the tapped
 * view as the shared element.
 */
package app.search2

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity2.PlayableDetailFragment
import app.adapter.GridSpacingItemDecoration
import app.adapter.ItemListController
import app.search.PlaylistSearchView
import app.search5.KeywordSearchable
import app.search5.SearchFragment
import app.support.LoadMoreHelper
import app.util.addChildFragment
import app.util.isAtTop
import app.util.setGone
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchPlaylistFragment : Hilt_SearchPlaylistFragment(), SearchPlaylistView, ItemListController.Listener, KeywordSearchable {

    @Inject
    override lateinit var presenter: PlaylistSearchView

    lateinit var listAdapter: ItemListController

    override fun getScreenName(): String {
        return "Search playlist"
    }

    override fun setupViews() {
        binding.b.b.run {
            layoutManager = GridLayoutManager(baseActivity, 2)
            val adapterConfig = ItemListController.AdapterConfig(1, null)
            listAdapter = ItemListController(this@SearchPlaylistFragment, adapterConfig, 2)
            adapter = listAdapter
            this.addItemDecoration(GridSpacingItemDecoration(15, 30, 30))
            loadMoreHelper = LoadMoreHelper(listAdapterBase, this, 5)

            // On every scroll, the parent's i is enabled only while this list is at the top; if
            // the parent is not a SearchFragment, the as? cast yields null and nothing is changed.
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
        // Only the keyword is set here, with no refresh; orEmpty turns a missing argument into an
        // empty string.
        presenter.setKeyword(arguments?.getString("keyword").orEmpty())
    }

    override fun showItems(songList: List<Playlist>) {
        listAdapter.submitItems(null, songList)
        // isLoading is cleared only after the new items are submitted, so the load-more helper
        // sees the page as finished once it is on screen.
        loadMoreHelper.isLoading = false
    }

    override fun updateKeyword(keyword: String) {
        presenter.setKeyword(keyword)
    }

    override fun showRecommendedItem(target: PlayableItem, recommendedList: ArrayList<PlayableItem>) {
        // Playback of the chosen item, along with the list it came from, is handed to the
        // presenter.
        presenter.playItemsFromPlaylist(target, recommendedList)
    }

    override fun hideProgress() {
        binding.c.a.setGone()
    }

    override fun onPlayableItemClick(view: View?, item: PlayableItem) {
        // The detail page is added as a child of this fragment; the tapped view, which may be
        // null, is the shared element for the transition.
        addChildFragment(this,
                PlayableDetailFragment.Factory2.newInstance(item), sharedElement = view)
    }

    override fun onHeaderActionClick() {
        // The playlist results show no header with an action.
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
