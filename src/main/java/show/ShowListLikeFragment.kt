package show

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import showpresenter.ShowListLikePresenter

/**
 * The show list like screen that FragmentInjectorImpl.injectShowListLikeFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class ShowListLikeFragment : Fragment(), ShowListLikeView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: ShowListLikePresenter
}
