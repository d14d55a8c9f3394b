package venue

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.core.SessionManager
import app.support.ScreenAdRepository
import app.venue2.VenuePresenter
import javax.inject.Inject

/**
 * The venue screen that FragmentInjectorImpl.injectVenueFragment injects. It belongs to another
 * version of the app; nothing in this version creates or shows it.
 */
class VenueFragment : Fragment() {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var adManager: ScreenAdRepository

    @Inject lateinit var presenter: VenuePresenter

    @Inject lateinit var currentUserManager: SessionManager
}
