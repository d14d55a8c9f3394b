package albumedit

import albumeditpresenter.FollowListPresenter
import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The follow list screen that FragmentInjectorImpl.injectFollowListFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class FollowListFragment : Fragment(), FollowListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: FollowListPresenter
}
