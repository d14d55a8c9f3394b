package login

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import loginpresenter.TikTokFeedPresenter

/**
 * The tik tok feed screen that FragmentInjectorImpl.injectTikTokFeedFragment injects. It belongs
 * to another version of the app; nothing in this version creates or shows it.
 */
class TikTokFeedFragment : Fragment(), TikTokFeedView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: TikTokFeedPresenter
}
