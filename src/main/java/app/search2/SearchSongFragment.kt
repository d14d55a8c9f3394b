/*
 * Shows keyword search results for songs in a vertical list that loads more pages on scroll. The
 * keyword is read from the arguments in onCreate and searched in onViewCreated; later keywords
 * arrive through updateKeyword, which sets the keyword and then refreshes. The presenter returns
 * each page through showItems. Selecting an item starts playback through the presenter, while
 * tapping an item's image opens a detail page for a song or a playable list.
 */
package app.search2

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SongListAdapter
import app.adapters.PlayableListFragment
import app.lorderio.SongDetailFragment
import app.search.SongSearchView
import app.search5.KeywordSearchable
import app.search5.SearchFragment
import app.support.AppHelper
import app.support.LoadMoreHelper
import app.util.addChildFragment
import app.util.addItemSpacing
import app.util.isAtTop
import app.util.setGone
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.entity.PlayableList
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchSongFragment : HostFragment(), SearchSongView,
        SongListAdapter.SongListListener, KeywordSearchable {

    @Inject
    override lateinit var presenter: SongSearchView

    lateinit var listAdapter: SongListAdapter

    override fun getScreenName() = "Search song"

    override fun setupViews() {
        binding.b.b.run {
            layoutManager = AppHelper.createVerticalLayoutManager(context)
            // Only the navigation icon is given; every other option of the config keeps its
            // default value.
            val listSongConfig = SongListAdapter.ListSongConfig(
                    navigationIcon = R.drawable.ic_song_options
            )
            listAdapter = SongListAdapter.SongListAdapterFactory.create(listSongConfig, this@SearchSongFragment)
            loadMoreHelper = LoadMoreHelper(listAdapterBase, this, 5)
            adapter = listAdapter
            addItemSpacing(10, 20, 20, 30, 30)

            // On every scroll, the parent's i is enabled only while this list is at the top; with
            // any other parent type the as? cast yields null and nothing changes.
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

    override fun showItems(songList: List<Song>) {
        listAdapter.submitSongs(songList)
        // isLoading is cleared only after the songs are submitted, so the load-more helper treats
        // the page as done once it is shown.
        loadMoreHelper.isLoading = false
    }

    override fun hideProgress() {
        binding.c.a.setGone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the view exists, so only the keyword is stored; orEmpty turns a missing
        // argument into an empty string.
        presenter.setKeyword(arguments?.getString("keyword").orEmpty())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keyword set in onCreate is searched once the presenter is attached with the view.
        presenter.refresh()
    }

    override fun updateKeyword(keyword: String) {
        // The keyword must be set before refresh so that the refresh searches the new value; both
        // steps run on every call.
        presenter.setKeyword(keyword)
        presenter.refresh()
    }

    override fun onPlayableItemsSelect(target: PlayableItem, recommendedList: List<PlayableItem>) {
        // Playback of the chosen item, along with the surrounding list, is handed to the
        // presenter.
        presenter.playItems(target, recommendedList)
    }

    override fun onMoreClicked() {
    }

    override fun onItemImageClick(item: PlayableItem, sharedElementView: SimpleDraweeView) {
        // A Song opens its detail page and a PlayableList opens its list page, each with the
        // tapped image as the shared element; any other item type matches no branch, and the click
        // does nothing.
        when(item) {
            is Song -> addChildFragment(this,
                    SongDetailFragment.FACTORY.newInstance(item), sharedElement = sharedElementView)
            is PlayableList -> addChildFragment(this,
                    PlayableListFragment.newInstance(item), sharedElement = sharedElementView)
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
