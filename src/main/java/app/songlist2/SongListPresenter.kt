/*
 * Shows a paged song list filtered by a SongsFilterKey. onAttach builds the paginator,
 * setCurrentKey stores a key and reloads, and loadNextPage appends the next page. Each request
 * picks the recommended or all-songs endpoint by the key's scope and maps the sort to a query
 * string. The result passes through applySchedulers and composeWithDrmRetry before being unwrapped
 * to the page's results. Loaded pages build up in songs, and the whole list is pushed to the view
 * after each page.
 */
package app.songlist2

import app.callback.PagedLoader
import app.core.ApiClient
import app.core.RecommendScope
import app.core.SongSort
import app.core.SongsFilterKey
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.merch.ResponseMapper as MerchResponseMapper
import app.mvp.BasePresenter
import app.notification.ResponseConverter
import app.pager.Paginator
import app.player.PlayerController
import app.recommend.RecommendSongsView
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single
import retrofit2.Response
import javax.inject.Inject

class SongListPresenter @Inject constructor(
        private val view: RecommendSongsView,
        private val apiManager: ApiClient,
        private val playbackManager: PlayerController
) : BasePresenter<RecommendSongsView>(), SongListView {
    /**
     * Null until onAttach, so loadNextPage and reload before then only update the view.
     */
    private var paginator: Paginator<Song>? = null
    /**
     * With a null key, no genre and an empty sort are sent and the all-songs endpoint is used.
     */
    private var currentKey: SongsFilterKey? = null
    /**
     * Replaced with a new list on each page, never mutated in place; reload empties it.
     */
    private var songs: List<Song> = listOf()

    override fun onAttach() {
        paginator = Paginator(object : PagedLoader<Song> {
            override fun loadPage(paginator: Paginator<Song>, page: Int, pageSize: Int): Single<List<Song>> {
                // A genre id of 0 is sent as no genre filter
                val genreId = currentKey?.genre?.id.takeUnless { it == 0 }

                // Any scope other than SV_RECOMMEND, including a null key, takes the else branch.
                val request = if (currentKey?.scope == RecommendScope.SV_RECOMMEND) {
                    apiManager.endpoint
                            .getFilterRecommendedSongs(page, pageSize, genreId, when (currentKey?.sort) {
                                SongSort.LATEST -> "latest"
                                SongSort.MOST_LIKE -> "most_like"
                                SongSort.MOST_PLAY -> "most_play"
                                else -> ""
                            })
                            .map { MerchResponseMapper(12).invoke(it) as Response<Page<Song>> }
                } else {
                    apiManager.endpoint
                            .getFilterAllSongs(page, pageSize, genreId, when (currentKey?.sort) {
                                SongSort.LATEST -> "latest"
                                SongSort.MOST_LIKE -> "most_like"
                                SongSort.MOST_PLAY -> "most_play"
                                else -> ""
                            })
                            .map { ResponseConverter(7).invoke(it) as Response<Page<Song>> }
                }

                return request
                        .applySchedulers()
                        .composeWithDrmRetry()
                        .map { it.results }
            }

            override fun onPageLoaded(paginator: Paginator<Song>, items: List<Song>, hasMore: Boolean) {
                // Pages accumulate: a first page of 20 and a second of 20 show 40 songs.
                songs = songs + items
                view.showSongs(songs)
                view.setProgressVisible(false)
            }

            override fun onPageError(paginator: Paginator<Song>, error: Throwable?) {
                // Songs already loaded are kept; only the spinner is hidden and a retry offered.
                view.setProgressVisible(false)
                view.showRetry()
            }
        })
    }

    override fun setCurrentKey(currentKey: SongsFilterKey) {
        this.currentKey = currentKey
        // The view shows the new filter before the reload clears and refetches.
        view.setSongsFilter(currentKey)
        reload()
    }

    override fun playSongs(songs: ArrayList<Song>, clickedItemIndex: Int) {
        // Recommended scope plays the given songs from the clicked index; otherwise they are
        // passed to insertSongs with that index.
        if (currentKey?.scope == RecommendScope.SV_RECOMMEND) {
            playbackManager.playSongs(songs, clickedItemIndex)
        } else {
            playbackManager.insertSongs(clickedItemIndex, songs)
        }
    }

    override fun getCurrentKey(): SongsFilterKey? {
        return currentKey
    }

    override fun onDetach() {
        // Any in-flight request is cancelled before the paginator is reset.
        paginator?.cancel()
        paginator?.reset()
        super.onDetach()
    }

    override fun loadNextPage() {
        paginator?.load()
    }

    override fun reload() {
        // Local and view state are cleared before the paginator resets, so the first page replaces
        // the list instead of adding to it.
        songs = listOf()
        view.clearRecommendations()
        view.setProgressVisible(true)
        paginator?.reset()
        paginator?.load()
    }
}
