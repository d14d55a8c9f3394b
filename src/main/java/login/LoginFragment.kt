package login

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import loginpresenter.LoginPresenter

/**
 * The login screen that FragmentInjectorImpl.injectLoginFragment injects. It belongs to another
 * version of the app; nothing in this version creates or shows it.
 */
class LoginFragment : Fragment() {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: LoginPresenter
}
