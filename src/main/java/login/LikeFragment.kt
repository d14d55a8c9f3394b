package login

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import loginpresenter.LikePresenter

/**
 * The like screen that FragmentInjectorImpl.injectLikeFragment injects. It belongs to another
 * version of the app; nothing in this version creates or shows it.
 */
class LikeFragment : Fragment(), LikeView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: LikePresenter
}
