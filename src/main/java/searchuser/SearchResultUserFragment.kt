package searchuser

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import searchuserpresenter.SearchResultUserPresenter

/**
 * The search result user screen that FragmentInjectorImpl.injectSearchResultUserFragment injects.
 * It belongs to another version of the app; nothing in this version creates or shows it.
 */
class SearchResultUserFragment : Fragment(), SearchResultUserView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: SearchResultUserPresenter
}
