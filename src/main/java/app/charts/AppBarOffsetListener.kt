package app.charts

import app.util.getStatusBarHeight
import kotlin.math.abs

internal class AppBarOffsetListener(private val fragment: WeeklyChartFragment) : com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBar: com.google.android.material.appbar.AppBarLayout, verticalOffset: Int) {
        with(fragment.binding) {
            // Disable swipeRefresh when list is scrolled down
            innerRefreshLayout.isEnabled = verticalOffset == 0

            // Fade the header out and the title in as the app bar collapses
            val absOffset = abs(verticalOffset).toFloat()
            // Collapsible height, e.g. 600 bar - 150 toolbar - 50 status bar = 400, so an offset
            // of -200 gives 0.5 for both alphas.
            val scrollRange = appBar.height - toolbarWeeklyChart.height - getStatusBarHeight(fragment.baseActivity)
            val scrollPercentage = absOffset / scrollRange

            layoutWeeklyChartAppbar.alpha = 1 - scrollPercentage
            dateText.alpha = scrollPercentage
        }
    }
}
