package account

import accountpresenter.CheerListPresenter
import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The cheer list screen that FragmentInjectorImpl.injectCheerListFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class CheerListFragment : Fragment(), CheerListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: CheerListPresenter
}
