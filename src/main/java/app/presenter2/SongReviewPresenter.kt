/*
 * Loads a song's critic reviews page by page and turns the loading progress into a flat list of
 * items for ReviewView. showSongRemoved binds the song, clears earlier reviews and builds a
 * Paginator. Its loader fetches pages from the API, and its callbacks update loadState and the
 * reviews list. The method then starts the first load. showLoading continues loading and showError
 * restarts from the first page; both use the lateinit paginator, so they may run only after
 * showSongRemoved. Every state change ends in renderItems, which rebuilds the whole list, while
 * showSongAdded only queues the song in the player.
 */
package app.presenter2

import retrofit2.Response
import app.adapter.CriticListAdapter.CriticItem
import app.adapter.CriticListAdapter.CriticItem.CnCriticReviewItem
import app.adapter.CriticListAdapter.CriticItem.EmptyItem
import app.adapter.CriticListAdapter.CriticItem.HeaderItem
import app.adapter.CriticListAdapter.CriticItem.LoadingItem
import app.adapter.CriticListAdapter.CriticItem.RetryItem
import app.callback.PagedLoader
import app.core.ApiClient
import app.core.DrmKeysConsumer
import app.core.MediaExtractorsFactory
import app.core.ResponsePlaylistMapper
import app.mvp.BasePresenter
import app.pager.Paginator
import app.player.PlayerController
import app.player.ResponseMapper4
import app.support.LoadState
import app.ui.ReviewView
import com.lorvinix.lorvinix.model.domain.CriticReview
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single
import javax.inject.Inject

class SongReviewPresenter @Inject constructor(
    private val view: ReviewView,
    private val apiManager: ApiClient,
    private val playbackManager: PlayerController
) : BasePresenter<ReviewView>(), SongListView {

    /* Backing fields */
    private lateinit var song: Song
    /**
     * Replaced on each showSongRemoved call; the new paginator's callbacks write into the same
     * reviews list, which is cleared first.
     */
    private lateinit var reviewPaginator: Paginator<CriticReview>
    /**
     * Starts as PREPAREING, so the first render shows a loading row.
     */
    private var loadState: LoadState = LoadState.PREPAREING
    private val reviews = ArrayList<CriticReview>()

    /* Private Methods */
    private fun renderItems() {
        // Example: with name "A", state PREPAREING and two reviews, the list is header, two review
        // items, LoadingItem; with state EMPTY it is header and EmptyItem only. A null name drops
        // the header.
        val items = buildList<CriticItem> {
            song.name?.let { add(HeaderItem(it)) }
            when (loadState) {
                LoadState.PREPAREING -> {
                    // Iterates over a copy of reviews rather than the live list.
                    reviews.toList().forEach { add(CnCriticReviewItem(it)) }
                    add(LoadingItem)
                }
                LoadState.FETCHED -> {
                    reviews.toList().forEach { add(CnCriticReviewItem(it)) }
                }
                LoadState.EMPTY -> add(EmptyItem)
                LoadState.ERROR -> add(RetryItem)
                // The other states list nothing beyond the header.
                else -> Unit
            }
        }
        view.showReviews(items)
    }

    /* Override methods */
    override fun showLoading() {
        loadState = LoadState.PREPAREING
        // Asks the paginator for its next page, then renders the loading row at once without
        // waiting for the result.
        reviewPaginator.load()
        renderItems()
    }

    override fun showError() {
        // Resetting the paginator and clearing reviews makes the retry start at the first page
        // instead of appending to a partial list.
        loadState = LoadState.PREPAREING
        with(reviewPaginator) {
            reset()
            load()
        }
        reviews.clear()
        renderItems()
    }

    override fun showSongRemoved(song: Song) {
        this.song = song
        reviews.clear()
        reviewPaginator = Paginator(
            object : PagedLoader<CriticReview> {

                // Each page is requested by song id, page and size, mapped, given schedulers and
                // the retry wrapper, then cast back to a list type.
                override fun loadPage(it: Paginator<CriticReview>, page: Int, size: Int): Single<List<CriticReview>> {
                    val single = apiManager
                        .endpoint
                        .getSongReview(song.id, page, size)
                        .map(ResponsePlaylistMapper<Any, Response<List<CriticReview>>>(7, ResponseMapper4(15)))
                    @Suppress("UNCHECKED_CAST")
                    return DrmKeysConsumer.composeWithDrmRetry(MediaExtractorsFactory.applySchedulers(single)) as Single<List<CriticReview>>
                }

                override fun onPageLoaded(it: Paginator<CriticReview>, pieces: List<CriticReview>, isFirstPage: Boolean) {
                    when {
                        // Only an empty first page counts as EMPTY; an empty later page sets
                        // FETCHED and adds nothing, so earlier reviews stay on screen.
                        isFirstPage && pieces.isEmpty() -> loadState = LoadState.EMPTY
                        else -> {
                            loadState = LoadState.FETCHED
                            reviews.addAll(pieces)
                        }
                    }
                    // onLoadMoreFinished is called only while more pages remain.
                    if (!it.endReached) {
                        view.onLoadMoreFinished()
                    }
                    renderItems()
                }

                override fun onPageError(it: Paginator<CriticReview>, error: Throwable) {
                    // Reviews loaded earlier stay in the list but are not rendered, since ERROR
                    // shows only the header and RetryItem.
                    loadState = LoadState.ERROR
                    renderItems()
                }
            })
        showLoading()
    }

    override fun showSongAdded(song: Song) {
        // Touches neither reviews nor loadState.
        playbackManager.playSongNext(song)
    }
}
