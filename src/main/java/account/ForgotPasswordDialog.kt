package account

import accountpresenter.ForgotPasswordPresenter
import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The forgot password dialog that FragmentInjectorImpl.injectForgotPasswordDialog injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class ForgotPasswordDialog : DialogFragment(), ForgotPasswordView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: ForgotPasswordPresenter
}
