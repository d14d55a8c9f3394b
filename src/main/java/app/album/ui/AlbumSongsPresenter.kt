/*
 * Lists songs not yet in an album so the user can pick some and add them. loadAlbum fetches every
 * page up front into allSongs. Changing the keyword or a selection re-renders from that in-memory
 * list without fetching again. The view gets a header followed by the songs whose name contains
 * the keyword, each marked as selected or not. saveAlbumSongs posts the ids of the selected songs,
 * and loadAlbum must run before it or reset because albumId and songsPaginator are lateinit.
 */
package app.album.ui

import activityresult.ContentView
import app.adapter.AddSongsToAlbumFromSingleAdapter
import app.callback.PagedLoader
import app.core.ApiClient
import app.lifecycle.addTo
import app.lifecycle.unwrapResponse
import app.mvp.BasePresenter
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single
import javax.inject.Inject

class AlbumSongsPresenter @Inject constructor(
        val view: ContentView,
        private val apiManager: ApiClient
) : BasePresenter<ContentView>(), AlbumSongsView {

    /**
     * Accessing this before loadAlbum has run throws UninitializedPropertyAccessException, so
     * reset depends on loadAlbum having been called.
     */
    private lateinit var songsPaginator: Paginator<Song>
    private lateinit var albumId: String
    /**
     * An empty keyword matches every song whose name is non-null, because contains("") is true.
     */
    private var keyword = ""

    /**
     * Holds every page fetched so far; all filtering runs over this list in memory.
     */
    private val allSongs = ArrayList<Song>()
    /**
     * Kept across keyword changes and re-renders; only reset clears it.
     */
    val selectedSongs = ArrayList<Song>()

    override fun setKeyword(keyword: String) {
        this.keyword = keyword
        showFilteredSongs()
    }

    override fun loadAlbum(albumId: String) {
        this.albumId = albumId

        view.hideProgress()

        songsPaginator = Paginator(object : PagedLoader<Song> {
            override fun loadPage(paginator: Paginator<Song>, page: Int, pageSize: Int): Single<*> {
                return apiManager.fetchUnAlbumSongs(
                        page = page,
                        pageSize = pageSize
                ).unwrapResponse()
            }

            override fun onPageLoaded(paginator: Paginator<Song>, items: List<Song>, hasMore: Boolean) {
                // Each page triggers the next load until the end is reached, so nothing is shown
                // until all pages are in.
                allSongs.addAll(items)
                if (paginator.isEndReached) {
                    showFilteredSongs()
                } else {
                    paginator.load()
                }
            }

            override fun onPageError(paginator: Paginator<Song>, error: Throwable?) {
                error?.printStackTrace()
                view.showError()
            }
        }).also { it.load() }
    }

    private fun showFilteredSongs() {
        // A song with a null name never matches, even when the keyword is empty.
        val filteredSongs = allSongs.filter { it.name?.contains(other = keyword) == true }

        if (filteredSongs.isEmpty()) {
            view.showEmptyState()
        } else {
            view.showProgress()

            // The header always comes first, so two matching songs produce three items.
            val comments = listOf(AddSongsToAlbumFromSingleAdapter.SongListItem.HeaderItem) + filteredSongs.map {
                AddSongsToAlbumFromSingleAdapter.SongListItem.SongItem(it, selectedSongs.contains(it))
            }

            view.showComments(comments)
        }
    }

    override fun saveAlbumSongs() {
        // With nothing selected the page closes without a network call.
        if (selectedSongs.isEmpty()) {
            view.closePage()
        } else {
            apiManager.endpoint.addSongsToAlbum(
                    albumId,
                    selectedSongs.map { it.id }
            )
                    .unwrapResponse()
                    .subscribe({
                        // The parent album page is reloaded before this page closes.
                        view.reloadParentAlbumPage()
                        view.closePage()
                    }) {
                        // A failed save is only printed, and the page stays open.
                        it.printStackTrace()
                    }
                    .addTo(this)
        }
    }

    override fun reset() {
        // Both lists are emptied and the pending request cancelled before loading again, so the
        // chained page loads refill allSongs.
        allSongs.clear()
        selectedSongs.clear()
        songsPaginator.cancel()
        songsPaginator.load()
        view.hideProgress()
    }

    override fun setSongSelected(song: Song, isSelected: Boolean) {
        if (isSelected) {
            // There is no duplicate check: selecting the same song twice adds it twice, and one
            // deselect removes only one copy.
            selectedSongs.add(song)
        } else {
            selectedSongs.remove(song)
        }
        // Re-rendering refreshes each row's selected flag.
        showFilteredSongs()
    }
}
