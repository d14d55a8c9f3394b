package search

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import searchpresenter.SearchNewPresenter

/**
 * The search new screen that FragmentInjectorImpl.injectSearchNewFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class SearchNewFragment : Fragment(), SearchNewView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: SearchNewPresenter
}
