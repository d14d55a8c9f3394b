package albumedit

import albumeditpresenter.CommentMentionListPresenter
import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The comment mention list screen that FragmentInjectorImpl.injectCommentMentionListFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class CommentMentionListFragment : Fragment(), CommentMentionListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: CommentMentionListPresenter
}
