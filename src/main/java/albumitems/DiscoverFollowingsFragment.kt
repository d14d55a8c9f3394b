package albumitems

import albumitemspresenter.DiscoverFollowingsPresenter
import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The discover followings screen that FragmentInjectorImpl.injectDiscoverFollowingsFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class DiscoverFollowingsFragment : Fragment(), DiscoverFollowingsView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: DiscoverFollowingsPresenter
}
