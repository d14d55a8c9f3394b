package player

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.support.ScreenAdRepository
import javax.inject.Inject
import playerpresenter.TraditionalPlayerPresenter

/**
 * The traditional player screen that FragmentInjectorImpl.injectTraditionalPlayerFragment injects.
 * It belongs to another version of the app; nothing in this version creates or shows it.
 */
class TraditionalPlayerFragment : Fragment(), TraditionalPlayerView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var adManager: ScreenAdRepository

    @Inject lateinit var presenter: TraditionalPlayerPresenter
}
