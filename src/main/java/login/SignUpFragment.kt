package login

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import loginpresenter.SignUpPresenter

/**
 * The sign up screen that FragmentInjectorImpl.injectSignUpFragment injects. It belongs to another
 * version of the app; nothing in this version creates or shows it.
 */
class SignUpFragment : Fragment(), SignUpView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: SignUpPresenter
}
