package show

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import showpresenter.DiscoverChartPresenter

/**
 * The discover chart screen that FragmentInjectorImpl.injectDiscoverChartFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class DiscoverChartFragment : Fragment(), DiscoverChartView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: DiscoverChartPresenter
}
