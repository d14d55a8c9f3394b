package medals

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import medalspresenter.MyMedalsPresenter

/**
 * The my medals screen that FragmentInjectorImpl.injectMyMedalsFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class MyMedalsFragment : Fragment(), MyMedalsView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: MyMedalsPresenter
}
