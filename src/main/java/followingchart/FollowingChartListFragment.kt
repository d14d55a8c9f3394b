package followingchart

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import followingchartpresenter.FollowingChartListPresenter
import javax.inject.Inject

/**
 * The following chart list screen that FragmentInjectorImpl.injectFollowingChartListFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class FollowingChartListFragment : Fragment(), FollowingChartListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: FollowingChartListPresenter
}
