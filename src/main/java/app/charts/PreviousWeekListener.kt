/*
 * Forwards previous-week clicks from the week selector to the presenter's previous-page loading.
 */
package app.charts

internal class PreviousWeekListener(private val fragment: WeeklyChartFragment) : Function2<Int, Int, Unit> {
    override fun invoke(year: Int, week: Int) {
        fragment.presenter.loadPreviousPage(year, week)
    }
}
