package charttag

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import charttagpresenter.FestivalChartPresenter
import javax.inject.Inject

/**
 * The festival chart screen that FragmentInjectorImpl.injectFestivalChartFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class FestivalChartFragment : Fragment(), FestivalChartView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: FestivalChartPresenter
}
