package festival

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import festivalpresenter.DiscoverFestivalPresenter
import javax.inject.Inject

/**
 * The discover festival screen that FragmentInjectorImpl.injectDiscoverFestivalFragment injects.
 * It belongs to another version of the app; nothing in this version creates or shows it.
 */
class DiscoverFestivalFragment : Fragment(), DiscoverFestivalView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: DiscoverFestivalPresenter
}
