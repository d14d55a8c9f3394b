package feedview

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import mainpresenter.FollowingFeedPresenter

/**
 * The following feed screen that FragmentInjectorImpl.injectFollowingFeedFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class FollowingFeedFragment : Fragment(), FollowingFeedView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: FollowingFeedPresenter
}
