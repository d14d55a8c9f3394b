package donation

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import donationpresenter.HotChartListPresenter
import javax.inject.Inject

/**
 * The hot chart list screen that FragmentInjectorImpl.injectHotChartListFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class HotChartListFragment : Fragment(), HotChartListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: HotChartListPresenter
}
