package app.charts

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
}
