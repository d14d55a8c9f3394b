package app.core

import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * Loads the songs of a fixed id list page by page. The backward side starts at the selected song
 * and runs to the end of the list; the optional forward side holds the ids before it, nearest
 * first. Each page asks the server for the songs of the next [PAGE_SIZE] ids, in list order.
 */
class SongListPaginatorLoader(
    val backwardSongIds: List<String>,
    val apiManager: ApiClient,
    val backwardCallback: BackwardCallback
) : SongPageHandler {

    interface BackwardCallback {
        /** A page of the backward side; [isFirstLoad] is true for its first page. */
        fun onBackwardLoaded(songs: List<Song>, isFirstLoad: Boolean)

        fun onBackwardError(message: String)
    }

    interface ForwardCallback {
        /** A page of the songs before the selected one, nearest first. */
        fun onForwardLoaded(songs: List<Song>)
    }

    val backwardPaginator = SongPager(this, 0, PAGE_SIZE)

    var forwardCallback: ForwardCallback? = null
    var forwardSongIds: List<String> = emptyList()
    var forwardPaginator: SongPager? = null

    /**
     * The pager's next page is the one after the pages it has loaded. The ids of that page are
     * sent joined by commas; a page past the end of the list gives an empty page, which finishes
     * the pager.
     */
    override fun requestPage(songPager: SongPager, limit: Int, offset: Int): Single<Page<Song>> {
        val ids = if (songPager === backwardPaginator) backwardSongIds else forwardSongIds
        val pageIds = ids.drop(songPager.loadedPages * PAGE_SIZE).take(PAGE_SIZE)
        if (pageIds.isEmpty()) {
            return Single.just(Page())
        }
        return apiManager.endpoint.getSongsById(pageIds.joinToString(","), 0, pageIds.size)
            .map { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw HttpException(response)
                val songs = body.results.orEmpty().map { Song(it) }
                // The server answers in its own order; the list order is the play order.
                Page(body, songs.sortedBy { pageIds.indexOf(it.id) })
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** Nothing is shown while a page loads; the queue grows when it arrives. */
    override fun onPageStart(songPager: SongPager, nextPageOffset: Int) = Unit

    override fun onItemsLoaded(songPager: SongPager, items: List<Song>) {
        if (songPager === backwardPaginator) {
            backwardCallback.onBackwardLoaded(items, songPager.loadedPages == 1)
        } else {
            forwardCallback?.onForwardLoaded(items)
        }
    }

    override fun onError(e: Throwable?) {
        backwardCallback.onBackwardError(e?.message ?: "Loading the songs failed")
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
