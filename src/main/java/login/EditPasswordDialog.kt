package login

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.core.SessionManager
import javax.inject.Inject
import loginpresenter.EditPasswordPresenter

/**
 * The edit password dialog that FragmentInjectorImpl.injectEditPasswordDialog injects. It belongs
 * to another version of the app; nothing in this version creates or shows it.
 */
class EditPasswordDialog : DialogFragment(), EditPasswordView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var currentUserManager: SessionManager

    @Inject lateinit var presenter: EditPasswordPresenter
}
