package discover

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import discoverpresenter.DiscoverPlayableItemsPresenter
import javax.inject.Inject

/**
 * The discover playable items screen that FragmentInjectorImpl.injectDiscoverPlayableItemsFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class DiscoverPlayableItemsFragment : Fragment(), DiscoverPlayableItemsView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: DiscoverPlayableItemsPresenter
}
