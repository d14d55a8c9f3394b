/*
 * Reloads one genre's chart page and its style genres when the retry view's button is clicked.
 */
package app.charts

import app.support.ChartsGenre

internal class RetryClickListener(
    private val fragment: WeeklyChartFragment,
    private val chartGenre: ChartsGenre,
    private val year: Int,
    private val week: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        // Uses the year, week and genre fixed when the listener was made, so a retry always
        // repeats the page first requested.
        fragment.presenter.loadGenrePage(year, week, chartGenre.style)
        fragment.presenter.loadStyleGenres(chartGenre.style)
    }
}
