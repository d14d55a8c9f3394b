/*
 * Keeps the albums loaded so far and the id of the selected album, and turns them into a list of
 * items for the view. Each item is marked selected when its album id equals selectedAlbumId.
 * onAttach creates the paginator, whose callbacks append each page to albums and call renderAlbums
 * again. selectAlbum must run before any render, because selectedAlbumId throws until it is set.
 */
package app.albums

import app.edit.EditAlbum as AlbumItem
import app.core.ApiClient
import app.core.SessionManager
import app.hilt.editsongalbum.LikedShowView
import app.mvp.BasePresenter
import app.pager.Paginator
import com.lorvinix.lorvinix.model.domain.Album
import javax.inject.Inject

internal class AlbumListPresenter @Inject constructor(
    val view: LikedShowView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager
) : BasePresenter<LikedShowView>(), AlbumListView {
    /**
     * Created only in onAttach, so loadNextPage, reset and onDetach fail if they run before
     * onAttach.
     */
    private lateinit var paginator: Paginator<Album>

    val albums = arrayListOf<Album>()
    private lateinit var selectedAlbumId: String

    fun renderAlbums() {
        val list = mutableListOf<AlbumItem>()
        val defaultAlbum = Album()
        // A default-constructed Album always comes first, ahead of the loaded albums, so the view
        // gets albums.size + 1 items.
        list.add(AlbumItem(defaultAlbum, defaultAlbum.id == selectedAlbumId))

        albums.forEach {
            list.add(AlbumItem(it, it.id == selectedAlbumId))
        }

        view.showShows(list)
    }

    override fun loadNextPage() {
        paginator.load()
    }

    override fun onAttach() {
        paginator = Paginator(AlbumPaginatorCallbacks(this))
    }

    override fun onDetach() {
        paginator.cancel()
        paginator.reset()
        super.onDetach()
    }

    override fun selectAlbum(albumId: String) {
        this.selectedAlbumId = albumId
        renderAlbums()
    }

    /**
     * The list is cleared and re-rendered first, then paging restarts, so the view drops old
     * albums at once.
     */
    override fun reset() {
        albums.clear()
        renderAlbums()
        paginator.cancel()
        paginator.reset()
    }
}
