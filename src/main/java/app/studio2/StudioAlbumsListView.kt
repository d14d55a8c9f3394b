/*
 * Callbacks a presenter uses to drive a studio albums list screen. It covers progress, refresh and
 * load-more indicators, album pages with a nullable total, and network and authorization errors.
 * It also covers save and delete feedback, song listing, sorting and the add-song dialog.
 */
package app.studio2

import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Song

interface StudioAlbumsListView {

    fun hideProgress()

    fun stopRefreshing()

    fun showUnauthorized()

    fun onNetworkError()

    fun showAlbumPage(total: Int?, isRefreshing: Boolean, albums: List<Album>)

    fun stopLoadingMore()

    fun startLoadingMore()

    fun setAlbumCount(total: Int?)

    fun refreshList()

    fun showSongsRemoved(songs: List<Song>)

    fun showSaveSuccess()

    fun showSaveError()

    fun showDeleteSuccess()

    fun showDeleteError()

    fun showDeleteDialog()

    fun showEmptyState()

    fun hideEmptyState()

    fun showSongs(songs: List<Song>)

    fun showSongCount(size: Int)

    fun showSortOptions()

    fun showAddSongDialog()

    fun hideAddSongDialog()
}
