package feedplayer

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.core.SessionManager
import app.support.ScreenAdRepository
import feedplayerpresenter.FeedPlayerPresenter
import javax.inject.Inject

/**
 * The feed player screen that FragmentInjectorImpl.injectFeedPlayerFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class FeedPlayerFragment : Fragment(), FeedPlayerView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var adManager: ScreenAdRepository

    @Inject lateinit var presenter: FeedPlayerPresenter

    @Inject lateinit var currentUserManager: SessionManager
}
