/*
 * Loads one album and its songs for an album screen. Each loadAlbum call fetches the album, and
 * showAlbum keeps it in album, where the play and share actions read it. Songs come from a
 * Paginator driven by SongPageCallback. setAlbumId must come first and loadAlbum second; only
 * after that do refreshSongs and loadMoreSongs act.
 */
package app.album.ui

import app.core.AlbumRepository
import app.core.ApiManager
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.pager.Paginator
import app.studio2.StudioAlbumView
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Song
import javax.inject.Inject

class StudioAlbumPresenter @Inject constructor(
    val view: StudioAlbumView,
    val apiManager: ApiManager,
    private val albumRepository: AlbumRepository
) : BasePresenter<StudioAlbumView>(), StudioAlbumContract {

    /**
     * Reading this lateinit field before setAlbumId has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var albumId: String
    private var songPaginator: Paginator<Song>? = null
    var songs: List<Song> = listOf()
    private var album: Album? = null

    override fun loadAlbum() {
        view.showLoading()
        albumRepository.fetchAlbum(albumId)
            .compose(RxUtils.composeSingle())
            .compose(RxUtils.composeSingleWithDrmRetry())
            .subscribe(this::showAlbum, this::onError).addTo(this)

        // Each call builds a new paginator for the current albumId. Until the first call,
        // refreshSongs, loadMoreSongs and onDetach's cancel do nothing because songPaginator is
        // null.
        songPaginator = Paginator(SongPageCallback(this, albumId))
        view.stopRefreshing()
        songPaginator?.load()
    }

    /** The album could not be loaded: the failure is logged and the screen shows its error state. */
    private fun onError(error: Throwable) {
        error.printStackTrace()
        view.showError()
    }

    override fun showAlbum(album: Album) {
        this.album = album
        view.showAlbum(album)
    }

    override fun setAlbumId(albumId: String) {
        this.albumId = albumId
    }

    override fun refreshSongs() {
        songPaginator?.cancel()
        songPaginator?.reset()
        songPaginator?.load()
    }

    override fun loadMoreSongs() {
        songPaginator?.load()
    }

    /**
     * Play and share do nothing until showAlbum has stored an album.
     */
    override fun onAlbumPlay() {
        album?.let { view.openManageSongs(it) }
    }

    override fun onAlbumShare() {
        album?.let { view.openAlbumEditor(it) }
    }

    override fun onDetach() {
        super.onDetach()
        songPaginator?.cancel()
    }
}
