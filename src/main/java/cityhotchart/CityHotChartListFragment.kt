package cityhotchart

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import rankingpresenter.CityHotChartPresenter

/**
 * The city hot chart list screen that FragmentInjectorImpl.injectCityHotChartListFragment injects.
 * It belongs to another version of the app; nothing in this version creates or shows it.
 */
class CityHotChartListFragment : Fragment(), CityHotChartListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: CityHotChartPresenter
}
