package discover

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import discoverpresenter.TraditionalFeedPlayerPresenter
import javax.inject.Inject

/**
 * The traditional feed player screen that FragmentInjectorImpl.injectTraditionalFeedPlayerFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class TraditionalFeedPlayerFragment : Fragment(), TraditionalFeedPlayerView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: TraditionalFeedPlayerPresenter
}
