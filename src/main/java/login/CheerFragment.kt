package login

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import loginpresenter.CheerPresenter

/**
 * The cheer screen that FragmentInjectorImpl.injectCheerFragment injects. It belongs to another
 * version of the app; nothing in this version creates or shows it.
 */
class CheerFragment : Fragment(), CheerView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: CheerPresenter
}
