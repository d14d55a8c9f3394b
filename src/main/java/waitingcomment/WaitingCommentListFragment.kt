package waitingcomment

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.core.SessionManager
import javax.inject.Inject
import waitingcommentpresenter.WaitingCommentPresenter

/**
 * The waiting comment list screen that FragmentInjectorImpl.injectWaitingCommentListFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class WaitingCommentListFragment : Fragment(), WaitingCommentListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: WaitingCommentPresenter

    @Inject lateinit var currentUserManager: SessionManager
}
