package medals

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import medalspresenter.WaitingContributedChartPresenter

/**
 * The waiting contributed chart list screen that
 * FragmentInjectorImpl.injectWaitingContributedChartListFragment injects. It belongs to another
 * version of the app; nothing in this version creates or shows it.
 */
class WaitingContributedChartListFragment : Fragment(), WaitingContributedChartListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: WaitingContributedChartPresenter
}
