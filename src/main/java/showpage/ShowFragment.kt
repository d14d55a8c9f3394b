package showpage

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import showpagepresenter.ShowPresenter

/**
 * The show screen that FragmentInjectorImpl.injectShowFragment injects. It belongs to another
 * version of the app; nothing in this version creates or shows it.
 */
class ShowFragment : Fragment(), ShowView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: ShowPresenter
}
