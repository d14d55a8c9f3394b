package app.charts

import app.support.ChartsGenre
import app.weeklychart.WeeklyChartAdapter.WeeklyChart as WeeklyChartItem
import com.lorvinix.lorvinix.model.domain.ChartSong
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Song

/**
 * These are the display states the charts presenter drives. The genre and list sections each
 * switch between loading, content and error.
 */
interface ChartsView {
    fun showGenreContent()

    fun showListLoading()

    fun showRealtimeCharts()

    fun showWeeklyCharts(weeklyCharts: ArrayList<WeeklyChartItem>)

    fun showSongs(songs: List<Song>)

    fun hideRefreshing()

    fun showGenreError()

    fun showGenreLoading()

    fun showListError()

    fun showRefreshing()

    /** The newest weekly chart of every genre, each with its top song. */
    fun setupPages(songs: List<Pair<ChartsGenre, ChartSong>>)

    /** The weekly charts could not be loaded. */
    fun showError()

    /** The realtime chart of the genre with this id. */
    fun showChart(page: Int, chart: Page<Song>)

    fun showChartsError(page: Int)

    fun showChartsLoading(style: Int)
}
