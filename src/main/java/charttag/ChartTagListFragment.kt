package charttag

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import charttagpresenter.ChartTagListPresenter
import javax.inject.Inject

/**
 * The chart tag list screen that FragmentInjectorImpl.injectChartTagListFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class ChartTagListFragment : Fragment(), ChartTagListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: ChartTagListPresenter
}
