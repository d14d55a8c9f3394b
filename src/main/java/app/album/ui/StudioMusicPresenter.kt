/*
 * Drives a studio screen with three paged lists and two counts fetched alongside them: songs
 * filtered by status, albums, and feature songs. Each list has its own Paginator, whose callbacks
 * replace the kept list on a refresh or append to it otherwise. The album and feature-song
 * callbacks redraw through updateAlbumsView and updateFeatureSongsView, which also read the
 * counts. The filter field chooses the song query, so it must be set before loadSongs runs.
 * onAttach starts the albums, the un-album count and the feature songs, but not the song list.
 */
package app.album.ui

import com.lorvinix.lorvinix.R
import app.callback.PagedLoader
import app.core.ApiManager
import app.core.takeSingle
import app.core.SessionManager
import app.lifecycle.addTo
import app.logging.AppLog
import app.mvp.BasePresenter
import app.pager.Paginator
import app.studio2.StudioAlbumsListView
import app.util.SongFilter
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.UserMeta
import retrofit2.Response
import io.reactivex.Single
import javax.inject.Inject

class StudioMusicPresenter @Inject constructor(
    private val view: StudioAlbumsListView,
    private val apiManager: ApiManager,
    currentUserManager: SessionManager
) : BasePresenter<StudioAlbumsListView>(), StudioMusicView {

    private val songPaginator = Paginator(object : PagedLoader<Song> {
        override fun loadPage(paginator: Paginator<Song>, page: Int, size: Int): Single<*> {
            // All asks for published, scheduled, draft and banned songs together. Public,
            // Scheduled, Draft and Blocked each ask for one status with includeHiddenFromFeed
            // false. Hidden asks only for includeHiddenFromFeed true.
            val single = when (filter) {
                SongFilter.All -> apiManager.fetchMySongs(
                    page,
                    size,
                    includePublished = true,
                    includeScheduled = true,
                    includeDraft = true,
                    includeBanned = true
                )
                SongFilter.Public -> apiManager.fetchMySongs(page, size, includePublished = true, includeHiddenFromFeed = false)
                SongFilter.Scheduled -> apiManager.fetchMySongs(page, size, includeScheduled = true, includeHiddenFromFeed = false)
                SongFilter.Draft -> apiManager.fetchMySongs(page, size, includeDraft = true, includeHiddenFromFeed = false)
                SongFilter.Blocked -> apiManager.fetchMySongs(page, size, includeBanned = true, includeHiddenFromFeed = false)
                SongFilter.Hidden -> apiManager.fetchMySongs(page, size, includeHiddenFromFeed = true)
            }
            return single
                .compose(RxUtils.composeSingleWithDrmRetry())
                .compose(RxUtils.composeSingleSchedulers())
        }

        override fun onPageLoaded(paginator: Paginator<Song>, items: List<Song>, isRefresh: Boolean) {
            // On a refresh, an empty page stops load-more and a non-empty one starts it; later
            // pages are appended to a copy of songs, and the view gets the new list before songs
            // is updated.
            val newSongList: List<Song> = if (isRefresh) {
                if (items.isEmpty()) {
                    view.stopLoadingMore()
                } else {
                    view.startLoadingMore()
                }
                items
            } else {
                songs.toMutableList().apply { addAll(items) }
            }

            view.showSongs(newSongList)
            songs = newSongList
        }

        // A failed page is logged and the view's list is refreshed, while songs keeps its previous
        // content.
        override fun onPageError(paginator: Paginator<Song>, error: Throwable?) {
            error?.printStackTrace()
            view.refreshList()
        }
    })

    private val albumPaginator = Paginator(object : PagedLoader<Album> {
        override fun loadPage(paginator: Paginator<Album>, page: Int, size: Int): Single<*> {
            // The response body becomes a Page whose results are mapped through the Album
            // constructor; a missing body gives a Page built from nulls.
            return apiManager.endpoint.getMyAlbums(page, size).takeSingle()
                .map { Page(it.body(), it.body()?.results?.map(::Album)) }
                .compose(RxUtils.composeSingleWithDrmRetry())
                .compose(RxUtils.composeSingleSchedulers())
        }

        override fun onPageLoaded(paginator: Paginator<Album>, items: List<Album>, isRefresh: Boolean) {
            albums = if (isRefresh) {
                items
            } else {
                albums.toMutableList().apply { addAll(items) }
            }
            // A successful page clears hasError, which updateAlbumsView reads to choose its error
            // branch.
            hasError = false
            updateAlbumsView()
            view.showUnauthorized()
        }

        override fun onPageError(paginator: Paginator<Album>, error: Throwable?) {
            error?.printStackTrace()
            hasError = true
            updateAlbumsView()
        }
    })

    private val featureSongPaginator = Paginator(object : PagedLoader<Song> {
        override fun loadPage(paginator: Paginator<Song>, page: Int, size: Int): Single<*> {
            return apiManager.endpoint.getMyFeatureSongs(page, size).takeSingle()
                .map { Page(it.body(), it.body()?.results?.map(::Song)) }
                .compose(RxUtils.composeSingleWithDrmRetry())
                .compose(RxUtils.composeSingleSchedulers())
        }

        override fun onPageLoaded(paginator: Paginator<Song>, items: List<Song>, isRefresh: Boolean) {
            featureSongs = if (isRefresh) {
                items
            } else {
                featureSongs.toMutableList().apply { addAll(items) }
            }
            updateFeatureSongsView()
            view.hideEmptyState()
        }

        override fun onPageError(paginator: Paginator<Song>, error: Throwable?) {
            error?.printStackTrace()
            view.showDeleteDialog()
        }
    })

    private var songs: List<Song> = listOf()
    /**
     * Starts at All, so a loadSongs before any filter call requests every status.
     */
    private var filter = SongFilter.All
    private var albums: List<Album> = listOf()
    private var hasError = false
    /**
     * Stays null until the user meta arrives.
     */
    var featureSongCount: Int? = null
    var albumCount: Int? = null
    private var featureSongs: List<Song> = listOf()
    /**
     * False while the count request is pending or after it failed; updateAlbumsView passes its
     * negation to showAlbumPage.
     */
    var unAlbumCountLoaded = false

    override fun onAttach() {
        loadAlbums()
        loadUnAlbumSongsCount()
        loadFeatureSongs()
    }

    /**
     * Reloads from the first page right after the filter changes, so the new query takes effect at
     * once.
     */
    override fun setSongStatusFilter(songStatusFilter: SongFilter) {
        filter = songStatusFilter
        loadSongs()
        view.showSongCount(filter.filterStringId)
    }

    override fun loadSongs() {
        songPaginator.cancel()
        songPaginator.reset()
        songPaginator.load()
        view.stopRefreshing()
    }

    override fun loadMoreSongs() {
        songPaginator.load()
    }

    override fun loadAlbums() {
        albumPaginator.cancel()
        albumPaginator.reset()
        albumPaginator.load()
        view.showSortOptions()
    }

    override fun loadMoreAlbums() {
        albumPaginator.load()
    }

    override fun loadFeatureSongs() {
        featureSongPaginator.cancel()
        featureSongPaginator.reset()
        featureSongPaginator.load()
        // The user meta is fetched alongside the first feature page; success stores the count and
        // redraws, and a failure is only printed.
        apiManager.fetchUserMeta()
            .compose(RxUtils.composeSingleSchedulers())
            .compose(RxUtils.composeSingleWithDrmRetry())
            .compose(RxUtils.composeSingle())
            .subscribe(this::showSongsRemoved, Throwable::printStackTrace)
            .addTo(this)
        view.showSaveError()
    }

    override fun loadMoreFeatureSongs() {
        featureSongPaginator.load()
    }

    override fun loadUnAlbumSongsCount() {
        // Cleared first, so album redraws made before the reply pass true as showAlbumPage's
        // second argument.
        unAlbumCountLoaded = false
        // A response without a body makes the !! in map throw; RxJava hands that error to
        // showMessage, and the count stays not loaded.
        apiManager.endpoint.getUnAlbumSongsCount().takeSingle()
            .map { it.body()!!.count }
            .compose(RxUtils.composeSingleWithDrmRetry())
            .compose(RxUtils.composeSingleSchedulers())
            .compose(RxUtils.composeSingle())
            .subscribe(this::showSongCount, this::showMessage)
            .addTo(this)
    }

    /**
     * Unlike onAttach, this also reloads the song list with the current filter.
     */
    override fun reloadAll() {
        loadSongs()
        loadAlbums()
        loadUnAlbumSongsCount()
        loadFeatureSongs()
    }

    override fun onFilterMenuItemSelected(menuItemId: Int) {
        // An id outside the six menu items is logged and falls back to All, so every status is
        // then requested.
        filter = when (menuItemId) {
            R.id.menu_item_songs_all -> SongFilter.All
            R.id.menu_item_songs_public -> SongFilter.Public
            R.id.menu_item_songs_scheduled -> SongFilter.Scheduled
            R.id.menu_item_songs_draft -> SongFilter.Draft
            R.id.menu_item_songs_blocked -> SongFilter.Blocked
            R.id.menu_item_songs_hidden -> SongFilter.Hidden
            else -> {
                AppLog.d("StudioMusicPresenter",
                    "convertMenuItemIdToSongStatusFilter: Received unknown menu item id", null)
                SongFilter.All
            }
        }
        loadSongs()
        view.showSongCount(filter.filterStringId)
    }

    /**
     * Only positions 0, 1 and 2 call the view; any other position does nothing.
     */
    override fun onTabChanged(position: Int) {
        when (position) {
            0 -> view.showSaveSuccess()
            1 -> view.hideAddSongDialog()
            2 -> view.onNetworkError()
        }
    }

    fun updateAlbumsView() {
        view.showAddSongDialog()
        // hasError takes precedence over an empty list, and with no error and at least one album
        // neither call is made; showAlbumPage runs in every case.
        when {
            hasError -> view.showDeleteSuccess()
            albums.isEmpty() -> view.showDeleteError()
        }

        view.showAlbumPage(albumCount, !unAlbumCountLoaded, albums)
    }

    fun updateFeatureSongsView() {
        when {
            // The empty state needs both an empty list and no count; for example, no feature songs
            // but a count of 3 still takes the else branch.
            featureSongs.isEmpty() && featureSongCount == null -> view.showEmptyState()
            else -> {
                view.hideProgress()
                view.showSongsRemoved(featureSongs)
                view.setAlbumCount(featureSongCount)
            }
        }
    }

    /**
     * A missing body leaves featureSongCount null.
     */
    private fun showSongsRemoved(response: Response<UserMeta>) {
        // The meta's count of songs the artist is featured on (still to be confirmed).
        featureSongCount = response.body()?.unconfirmedFeatSongsCount
        updateFeatureSongsView()
    }

    /** A failed count request leaves the count as not loaded; the failure is logged. */
    private fun showMessage(error: Throwable) {
        AppLog.d("StudioMusicPresenter", "loadUnAlbumSongsCount failed", error)
    }

    /**
     * Stores the un-album count in albumCount, marks it loaded and redraws the album section.
     */
    private fun showSongCount(songCount: Int) {
        albumCount = songCount
        unAlbumCountLoaded = true
        updateAlbumsView()
    }
}
