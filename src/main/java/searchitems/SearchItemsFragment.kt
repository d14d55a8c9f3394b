package searchitems

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.core.SessionManager
import javax.inject.Inject
import searchitemspresenter.SearchItemsPresenter

/**
 * The search items screen that FragmentInjectorImpl.injectSearchItemsFragment injects. It belongs
 * to another version of the app; nothing in this version creates or shows it.
 */
class SearchItemsFragment : Fragment(), SearchItemsView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: SearchItemsPresenter

    @Inject lateinit var currentUserManager: SessionManager
}
