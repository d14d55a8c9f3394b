/*
 * Loads one genre's weekly song chart for a given year and period, page by page, into
 * WeeklyChartView. setGenre must run before any page load, since the neighbour probes read genre.
 * Each loadSongPage cancels the previous Paginator and builds a new one, and refreshSongs,
 * resetAndReload and onDetach reuse that paginator, so they need one to exist. Alongside, two
 * one-song probes decide whether the previous and next periods have data.
 */
package app.rx.transform

import app.callback.PagedLoader
import app.charts.WeeklyChartView
import app.core.ApiClient
import app.core.DrmKeysConsumer
import app.core.MediaExtractorsFactory
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.pager.Paginator
import app.player.PlayerController
import app.support.ChartsGenre
import app.util.time.DateUtils2
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single
import javax.inject.Inject
import playback.PlaybackController

class GenreSongsPresenter @Inject constructor(
        val view: WeeklyChartView,
        private val apiManager: ApiClient,
        private val playerInteractor: PlaybackController,
        private val playbackManager: PlayerController
) : BasePresenter<WeeklyChartView>(), GenreSongsView {
    /**
     * lateinit: reading genre before setGenre throws.
     */
    private lateinit var currentGenre: ChartsGenre
    override val genre get() = currentGenre
    internal lateinit var paginator: Paginator<Song>
    /**
     * Songs shown so far: replaced on refresh, extended on later pages.
     */
    internal var songs = emptyList<Song>()

    override fun playSongs(songs: List<Song>) {
        playbackManager.setQueue(songs.map { it.id })
    }

    override fun loadStyleGenres(style: String) {
        // The style's genre names, joined into the one line the chart header shows.
        DrmKeysConsumer.composeWithDrmRetry(MediaExtractorsFactory.applySchedulers(
                apiManager.endpoint.getStyleGenres(style))
                        .map { it.results.orEmpty().joinToString(", ") { genre -> genre.genre.orEmpty() } })
                .subscribe({ view.showGenres(it as String) }, { })
                .addTo(this)
    }

    override fun setGenre(chartsGenre: ChartsGenre) {
        currentGenre = chartsGenre
    }

    override fun loadPreviousPage(year: Int, month: Int) {
        // Steps (year, month) back by one with getIsoWeekPair; loadSongPage then probes again
        // around that new point.
        val date = DateUtils2.getIsoWeekPair(year, month, -1)
        loadSongPage(date.first, date.second, genre.style)
    }

    private fun loadSongPage(year: Int, month: Int, genreStyle: String) {
        view.showLoading()
        // Each probe asks for start 0, limit 1, just to learn whether the period one step back or
        // forward has songs. zip fails if either probe fails, and that error is swallowed, so
        // pagination state is not updated for this load.
        Single.zip(DateUtils2.getIsoWeekPair(year, month, -1)
                .let {
                    DrmKeysConsumer.composeWithDrmRetry(MediaExtractorsFactory.applySchedulers(
                            apiManager.fetchWeeklyGenreChart(it.first, it.second, genre.style, 0, 1))) as Single<Page<Song>>
                },
                DateUtils2.getIsoWeekPair(year, month, 1)
                        .let {
                            DrmKeysConsumer.composeWithDrmRetry(MediaExtractorsFactory.applySchedulers(
                                    apiManager.fetchWeeklyGenreChart(it.first, it.second, genre.style, 0, 1))) as Single<Page<Song>>
                        },
                NonEmptyResultsPairFunction())
                .subscribe({ (hasPrev, hasNext) ->
                    view.setPaginationState(year, month, hasPrev, hasNext)
                }) { }
                .addTo(this)

        // The old paginator is cancelled before a new one takes the field; isInitialized guards
        // the first load.
        if (::paginator.isInitialized) paginator.cancel()
        paginator = Paginator(
                object : PagedLoader<Song> {
                    // start and limit come from Paginator; year, month and genreStyle are captured
                    // from this call.
                    override fun loadPage(paginator: Paginator<Song>, start: Int, limit: Int) =
                            DrmKeysConsumer.composeWithDrmRetry(MediaExtractorsFactory.applySchedulers(
                                    apiManager.fetchWeeklyGenreChart(year, month, genreStyle, start, limit)))

                    override fun onPageLoaded(paginator: Paginator<Song>, items: List<Song>, refresh: Boolean) {
                        val newItems = if (refresh) {
                            // On refresh the first item, if any, supplies the cover.
                            items.firstOrNull()?.image?.let {
                                view.showCover(it)
                            }
                            view.showContent()
                            items
                        } else {
                            // Appending to a copy gives the view a new list instance, e.g. 20
                            // shown plus 20 loaded gives 40.
                            songs.toMutableList().apply { addAll(items) }
                        }
                        view.showSongs(newItems)
                        // Stored after showSongs, so the next page appends to what the view now
                        // shows.
                        songs = newItems
                    }

                    override fun onPageError(paginator: Paginator<Song>, cause: Throwable) {
                        view.showRetry()
                    }
                })
        paginator.load()
    }

    override fun playItem(target: PlayableItem, list: List<PlayableItem>) {
        playerInteractor.playItemInList(target, list)
    }

    override fun refreshSongs() {
        // Needs the paginator from loadSongPage; lateinit throws otherwise.
        paginator.load()
    }

    override fun loadNextPage(year: Int, month: Int) {
        val date = DateUtils2.getIsoWeekPair(year, month, 1)
        loadSongPage(date.first, date.second, genre.style)
    }

    override fun loadGenrePage(year: Int, month: Int, genreStyle: String) {
        loadSongPage(year, month, genreStyle)
    }

    override fun resetAndReload() {
        paginator.reset()
        paginator.load()
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels the paginator after the base class detaches; like refreshSongs, it needs
        // loadSongPage to have run.
        paginator.cancel()
    }
}
