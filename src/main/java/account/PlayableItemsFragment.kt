package account

import accountpresenter.PlayableItemsPresenter
import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The playable items screen that FragmentInjectorImpl.injectPlayableItemsFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class PlayableItemsFragment : Fragment(), PlayableItemsView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: PlayableItemsPresenter
}
