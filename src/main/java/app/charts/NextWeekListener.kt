/*
 * Forwards the week selector's next-week clicks to the presenter's next-page loading.
 */
package app.charts

internal class NextWeekListener(private val fragment: WeeklyChartFragment) : Function2<Int, Int, Unit> {

    override fun invoke(year: Int, week: Int) {
        fragment.presenter.loadNextPage(year, week)
    }
}
