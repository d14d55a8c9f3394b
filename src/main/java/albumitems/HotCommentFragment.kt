package albumitems

import albumitemspresenter.HotCommentPresenter
import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The hot comment screen that FragmentInjectorImpl.injectHotCommentFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class HotCommentFragment : Fragment(), HotCommentView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: HotCommentPresenter
}
