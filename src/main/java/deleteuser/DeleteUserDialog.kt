package deleteuser

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import deleteuserpresenter.DeleteUserPresenter
import javax.inject.Inject

/**
 * The delete user dialog that FragmentInjectorImpl.injectDeleteUserDialog injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class DeleteUserDialog : DialogFragment(), DeleteUserView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: DeleteUserPresenter
}
