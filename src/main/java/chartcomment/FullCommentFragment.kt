package chartcomment

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import chartcommentpresenter.FullCommentPresenter
import javax.inject.Inject

/**
 * The full comment screen that FragmentInjectorImpl.injectFullCommentFragment injects. It belongs
 * to another version of the app; nothing in this version creates or shows it.
 */
class FullCommentFragment : Fragment(), FullCommentView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: FullCommentPresenter
}
