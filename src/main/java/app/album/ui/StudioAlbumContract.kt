/*
 * Presenter operations for an album page: loading and showing an album, paging its songs, and the
 * play and share actions.
 */
package app.album.ui

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Album

interface StudioAlbumContract : Lifecycle2 {

    fun loadAlbum()

    fun showAlbum(album: Album)

    fun setAlbumId(albumId: String)

    fun refreshSongs()

    fun loadMoreSongs()

    fun onAlbumPlay()

    fun onAlbumShare()
}
