package profile

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import profilepresenter.PastFestivalPresenter

/**
 * The past festival screen that FragmentInjectorImpl.injectPastFestivalFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class PastFestivalFragment : Fragment(), PastFestivalView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: PastFestivalPresenter
}
