package clappedchart

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The clapped chart pager screen that FragmentInjectorImpl.injectClappedChartPagerFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class ClappedChartPagerFragment : Fragment() {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences
}
