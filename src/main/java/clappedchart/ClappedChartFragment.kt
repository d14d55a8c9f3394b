package clappedchart

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import clappedchartpresenter.ClappedChartPresenter
import javax.inject.Inject

/**
 * The clapped chart screen that FragmentInjectorImpl.injectClappedChartFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class ClappedChartFragment : Fragment(), ClappedChartView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: ClappedChartPresenter
}
