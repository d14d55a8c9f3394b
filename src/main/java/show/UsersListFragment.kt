package show

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import showpresenter.UsersListPresenter

/**
 * The users list screen that FragmentInjectorImpl.injectUsersListFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class UsersListFragment : Fragment(), UsersListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: UsersListPresenter
}
