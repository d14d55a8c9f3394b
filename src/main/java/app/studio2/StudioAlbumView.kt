package app.studio2

import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Song

/**
 * showLoading, showError and showAlbum each switch between the same three panels.
 */
interface StudioAlbumView {

    fun showAlbum(album: Album)

    fun setSongs(songs: List<Song>)

    fun showLoading()

    fun showError()

    fun stopRefreshing()

    fun startLoadingMore()

    fun stopLoadingMore()

    /** The album has no songs: the list shows its empty view. */
    fun showEmptyState()

    /** The album has songs: the list shows its content. */
    fun hideEmptyState()

    fun refreshList()

    fun openAlbumEditor(album: Album)

    fun openManageSongs(album: Album)
}
