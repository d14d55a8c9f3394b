/*
 * Loads songs from fetchUnAlbumSongs page by page and shows them in the list view. refreshSongs
 * cancels and resets the paginator before loading again, and it runs on attach. loadMoreSongs asks
 * the same paginator for its next page. Each loaded page either replaces the kept list on a
 * refresh or is appended to it, and the whole list then goes to the view.
 */
package app.album.ui

import app.callback.PagedLoader
import app.core.ApiManager
import app.mvp.BasePresenter
import app.pager.Paginator
import app.studio2.SongListView as StudioSongListView
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single
import javax.inject.Inject

class SongListPresenter @Inject constructor(
    private val view: StudioSongListView,
    private val apiManager: ApiManager
) : BasePresenter<StudioSongListView>(), SongListView {

    private var songs: List<Song> = listOf()

    override fun refreshSongs() {
        songPaginator.cancel()
        songPaginator.reset()
        songPaginator.load()
        view.songsDataListView.stopRefreshing()
    }

    override fun onAttach() {
        refreshSongs()
    }

    override fun loadMoreSongs() {
        songPaginator.load()
    }

    private val songPaginator = Paginator(object : PagedLoader<Song> {
        override fun loadPage(paginator: Paginator<Song>, page: Int, size: Int): Single<*> {
            return apiManager.fetchUnAlbumSongs(page, size)
                .compose(RxUtils.composeSingleWithDrmRetry())
                .compose(RxUtils.composeSingleSchedulers())
        }

        override fun onPageLoaded(paginator: Paginator<Song>, items: List<Song>, isRefresh: Boolean) {
            // On a refresh, an empty page stops load-more in the list and a non-empty one starts
            // it; for example, a refresh returning 0 songs turns load-more off.
            songs = if (isRefresh) {
                if (items.isEmpty()) {
                    view.songsDataListView.stopLoadingMore()
                } else {
                    view.songsDataListView.startLoadingMore()
                }
                items
            } else {
                // Later pages are appended to a copy, so songs is reassigned rather than mutated.
                songs.toMutableList().apply { addAll(items) }
            }
            view.showSongs(songs)
        }

        override fun onPageError(paginator: Paginator<Song>, error: Throwable?) {
            error?.printStackTrace()
            view.songsDataListView.showError()
        }
    })
}
