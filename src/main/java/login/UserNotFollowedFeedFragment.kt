package login

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import loginpresenter.UserNotFollowedFeedPresenter

/**
 * The user not followed feed screen that FragmentInjectorImpl.injectUserNotFollowedFeedFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class UserNotFollowedFeedFragment : Fragment(), UserNotFollowedFeedView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: UserNotFollowedFeedPresenter
}
