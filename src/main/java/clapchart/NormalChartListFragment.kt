package clapchart

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import clappresenter.NormalChartListPresenter
import javax.inject.Inject

/**
 * The normal chart list screen that FragmentInjectorImpl.injectNormalChartListFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class NormalChartListFragment : Fragment(), NormalChartListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: NormalChartListPresenter
}
