package login

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import loginpresenter.ResetPasswordPresenter

/**
 * The reset password dialog that FragmentInjectorImpl.injectResetPasswordDialog injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class ResetPasswordDialog : DialogFragment(), ResetPasswordView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: ResetPasswordPresenter
}
