package show

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import showpresenter.ShowListPresenter

/**
 * The show list screen that FragmentInjectorImpl.injectShowListFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class ShowListFragment : Fragment(), ShowListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: ShowListPresenter
}
