package login

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import loginpresenter.FolloweeListPresenter

/**
 * The followee list screen that FragmentInjectorImpl.injectFolloweeListFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class FolloweeListFragment : Fragment(), FolloweeListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: FolloweeListPresenter
}
