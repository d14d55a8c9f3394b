package account

import accountlistpresenter.UserFollowingListPresenter
import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The user following list screen that FragmentInjectorImpl.injectUserFollowingListFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class UserFollowingListFragment : Fragment(), UserFollowingListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: UserFollowingListPresenter
}
