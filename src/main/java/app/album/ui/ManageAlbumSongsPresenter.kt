/*
 * Edits an album's song list. setAlbumId fetches every page of the album's songs into songs, and
 * the view's toggles, removals and restores then change that list locally. Selected songs live in
 * selectedSongs, songs marked for removal move to removedSongs, and savedSongs keeps one snapshot
 * so the last removal can be undone. applyChanges sends the removals first and the remaining order
 * second, and calls toReturn on the view when both succeed. setAlbumId must run first, since
 * albumId and songsPaginator are lateinit.
 */
package app.album.ui

import activityresult.DisplayView
import app.adapter.ManageAlbumSongsAdapter
import app.callback.PagedLoader
import app.core.ApiClient
import app.lifecycle.addTo
import app.lifecycle.unwrapResponse
import app.mvp.BasePresenter
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single
import javax.inject.Inject

class ManageAlbumSongsPresenter @Inject constructor(private val view: DisplayView, private val apiManager: ApiClient) : BasePresenter<DisplayView>(),
        ManageAlbumSongsContract {

    private lateinit var albumId: String
    lateinit var songsPaginator: Paginator<Song>
    private val songs = mutableListOf<Song>()
    /**
     * Snapshot of songs taken by markSelectedForRemoval; null means there is nothing to restore.
     */
    private var savedSongs: List<Song>? = null
    private val selectedSongs = mutableListOf<Song>()
    private val removedSongs = mutableListOf<Song>()

    /**
     * selectedSongs is a list, so selecting the same song twice stores it twice, and deselecting
     * removes one copy. The count shown is the list size.
     */
    override fun onSongToggled(song: Song, selected: Boolean) {
        if (selected) {
            selectedSongs += song
        } else {
            selectedSongs -= song
        }
        view.showCount(selectedSongs.size)
        view.setLoading(selectedSongs.isNotEmpty())
    }

    override fun applyChanges() {
        val removeSongTask = if (removedSongs.isNotEmpty()) {
            // Removed ids go as one comma-joined text; for example, songs "a" and "b" give "a,b".
            val removedSongIds = removedSongs.map { it.id }.joinToString(",")
            apiManager.endpoint.deleteSongFromAlbum(albumId, removedSongIds)
                    .map(ResponseObjectMapper())
                    .unwrapResponse()
        } else {
            // An empty removal or order step becomes Single.just(Unit), so the chain below still
            // completes.
            Single.just(Unit)
        }

        val sortSongsTask = if (songs.isNotEmpty()) {
            val sortedSongIds = songs.map { it.id }
            apiManager.endpoint.sortAlbumSongs(albumId, sortedSongIds)
                    .map(ResponseObjectMapper())
                    .unwrapResponse()
        } else {
            Single.just(Unit)
        }

        // Both requests must succeed before the view returns. Any failure is only printed. The
        // order is sent once the removal is done, as it must list exactly the songs left.
        removeSongTask.ignoreElement().andThen(sortSongsTask.ignoreElement())
                .subscribe(
                        { view.toReturn() },
                        { it.printStackTrace() })
                .addTo(this)
    }

    override fun setAlbumId(albumId: String) {
        this.albumId = albumId
        view.apply {
            hideProgress()
            // The loader asks for the next page from onPageLoaded until the paginator reports its
            // end. The list is therefore drawn once with every song, not page by page.
            songsPaginator = Paginator<Song>(object : PagedLoader<Song> {
                override fun loadPage(paginator: Paginator<Song>, page: Int, pageSize: Int) =
                        apiManager.fetchAllAlbumSongs(page, pageSize, albumId).unwrapResponse()

                override fun onPageLoaded(paginator: Paginator<Song>, items: List<Song>, isFirstPage: Boolean) {
                    songs += items
                    if (paginator.isEndReached) {
                        view.showProgress()
                        refreshList()
                    } else {
                        paginator.load()
                    }
                }

                // A failed page stops the chain and shows the error state; songs already loaded
                // stay in songs.
                override fun onPageError(paginator: Paginator<Song>, t: Throwable?) {
                    t?.printStackTrace()
                    view.showError()
                }
            })
            songsPaginator.load()
        }
    }

    override fun addSongs(songs: ArrayList<Song>) {
        this.songs += songs
        refreshList()
    }

    fun refreshList() {
        // The items are a header, an add item flagged by whether any song exists, then one item
        // per song flagged if selected. For example, 3 songs with 1 selected give 5 items, one of
        // them marked selected.
        view.showItems(buildList {
            add(ManageAlbumSongsAdapter.AdapterItem.HeaderItem)
            add(ManageAlbumSongsAdapter.AdapterItem.AddFromSingleItem(songs.isNotEmpty()))
            addAll(songs.map { ManageAlbumSongsAdapter.AdapterItem.SongItem(it, it in selectedSongs) })
        })
    }

    override fun restoreSongs() {
        savedSongs?.let {
            songs.clear()
            songs += it
            // Songs in the snapshot are dropped from removedSongs, so applyChanges no longer
            // deletes them. The snapshot is used once and then cleared.
            removedSongs.removeAll(it)
            refreshList()
            view.showCount(selectedSongs.size)
            view.setLoading(selectedSongs.isNotEmpty())
            savedSongs = null
        }
    }

    override fun setSongs(songs: java.util.ArrayList<Song>) {
        this.songs.clear()
        this.songs += songs
    }

    override fun clearSavedSongs() {
        savedSongs = null
    }

    override fun onDetach() {
        super.onDetach()
        // Stops pending page loads when the view leaves. songsPaginator must exist, so this needs
        // setAlbumId to have run.
        songsPaginator.cancel()
    }

    override fun markSelectedForRemoval() {
        // The snapshot is taken before the removal, so restoreSongs can bring back the list as it
        // was.
        savedSongs = songs.toList()
        view.showEmpty()
        // Marked songs accumulate across calls, and the selection is emptied, so the shown count
        // drops to 0.
        removedSongs += selectedSongs
        selectedSongs.clear()
        songs.removeAll(removedSongs)
        refreshList()
        view.showCount(selectedSongs.size)
        view.setLoading(selectedSongs.isNotEmpty())
    }

    override fun resetSongs() {
        // Restarts paging from the first page and empties the current list.
        songsPaginator.reset()
        songsPaginator.load()
        songs.clear()
        view.hideProgress()
    }

    override fun onAlbumOpened() {
        view.showTitle(albumId)
    }
}
