package hybrid

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import mainpresenter.SubListPresenter

/**
 * The sub list screen that FragmentInjectorImpl.injectSubListFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class SubListFragment : Fragment(), SubListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: SubListPresenter
}
