package medals

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import medalspresenter.FeedRecommendationsPresenter

/**
 * The feed recommendations screen that FragmentInjectorImpl.injectFeedRecommendationsFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class FeedRecommendationsFragment : Fragment(), FeedRecommendationsView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: FeedRecommendationsPresenter
}
