/*
 * Fetches chart data for the charts screen and pushes it to ChartsView. chartSongs is a cold
 * Single holding each ChartsGenre's top weekly song, so every subscription from loadCharts or
 * loadMorePages re-runs all genre fetches and shows the refresh indicator again. Page fetches
 * report loading, result and error to the view under the same page value they were asked for.
 */
package app.rx.transform

import app.charts.ChartsView
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.support.ChartsGenre
import chart.ChartRepository
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.ChartSong
import com.lorvinix.lorvinix.model.domain.PlayableItem
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import playback.PlaybackController

class ChartPresenter @Inject constructor(
        val view: ChartsView,
        val interactor: ChartRepository,
        private val playerInteractor: PlaybackController
) : BasePresenter<ChartsView>(), ChartView {

    /**
     * doOnSubscribe sits after toList, so showRefreshing fires once per subscription, not once per
     * genre.
     */
    private val chartSongs: Single<List<Pair<ChartsGenre, ChartSong>>> =
            Observable.fromIterable(ChartsGenre.values().asIterable())
                    .concatMapEager {
                        // concatMapEager runs all genre fetches at once but emits in ChartsGenre
                        // order. Each genre gives the top entry of its newest weekly chart (the
                        // weekly chart items carry year and week). first() throws on an empty chart,
                        // which fails the whole list.
                        interactor.loadNewestWeeklyChart(it.style).map { chart -> it to chart.results.first() }.toObservable()
                    }
                    .toList()
                    .doOnSubscribe { view.showRefreshing() }

    override fun loadCharts() {
        // doFinally hides the refresh indicator after success, error or disposal alike.
        chartSongs.doFinally(ChartRefreshAction(this)).subscribe({ songs ->
            view.setupPages(songs)
        }) {
            view.showError()
        }.addTo(this)
    }

    override fun loadMorePages(page: Int) {
        // mergeDelayError runs the page fetch and the genre list together and holds back any error
        // until both end, so hideRefreshing runs once, after each side has reported through its
        // own callbacks.
        Single.mergeDelayError(fetchStylePage(page).doOnSuccess { view.showChart(page, it) }
                .doOnError { view.showChartsError(page) },
                chartSongs.doOnSuccess { view.setupPages(it) }.doOnError { view.showError() }
        )
                .subscribe({ }, { view.hideRefreshing() }, { view.hideRefreshing() })
                .addTo(this)
    }

    /**
     * The page value doubles as a genre id: ChartsGenre.Lookup.findById maps it to the genre whose
     * style picks the realtime chart.
     */
    private fun fetchStylePage(style: Int) = interactor.loadRealtimeChart(
            ChartsGenre.Lookup.findById(style).style)
            .doOnSubscribe { view.showChartsLoading(style) }

    override fun playItem(playableItem: PlayableItem, list: List<PlayableItem>) {
        playerInteractor.playItemInList(playableItem, list)
    }

    override fun onAttach() {
        // view id of the default chart tab
        loadInitialPage(R.id.genre_all)
        loadCharts()
    }

    override fun loadInitialPage(page: Int) {
        fetchStylePage(page).subscribe({ view.showChart(page, it) }, { view.showChartsError(page) })
                .addTo(this)
    }
}
