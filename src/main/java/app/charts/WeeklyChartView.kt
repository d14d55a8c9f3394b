/*
 * The screen contract a presenter drives: it supplies chart content and switches between loading,
 * content and retry states.
 */
package app.charts

import com.lorvinix.lorvinix.model.domain.Song

interface WeeklyChartView {
    fun showGenres(genresString: String)
    fun setPaginationState(year: Int, week: Int, hasPrevious: Boolean, hasNext: Boolean)
    fun showCover(coverUri: String)
    fun showSongs(songs: List<Song>)

    fun showContent()
    fun showRetry()
    fun showLoading()
}
