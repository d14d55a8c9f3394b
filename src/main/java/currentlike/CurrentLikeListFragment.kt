package currentlike

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import currentlikepresenter.CurrentLikeListPresenter
import javax.inject.Inject

/**
 * The current like list screen that FragmentInjectorImpl.injectCurrentLikeListFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class CurrentLikeListFragment : Fragment(), CurrentLikeListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: CurrentLikeListPresenter
}
