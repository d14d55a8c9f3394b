package chart

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.rx.transform.ChartPresenter
import javax.inject.Inject

/**
 * The chart screen that FragmentInjectorImpl.injectChartFragment injects. It belongs to another
 * version of the app; nothing in this version creates or shows it.
 */
class ChartFragment : Fragment() {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: ChartPresenter
}
