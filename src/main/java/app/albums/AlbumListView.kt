/*
 * Actions the album list screen asks of its presenter.
 */
package app.albums

import app.mvp.Lifecycle2

interface AlbumListView : Lifecycle2 {
    fun loadNextPage()
    fun selectAlbum(albumId: String)
    fun reset()
}
