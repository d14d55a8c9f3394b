package profile

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import profilepresenter.UserNotiLogPresenter

/**
 * The user noti log dialog that FragmentInjectorImpl.injectUserNotiLogDialog injects. It belongs
 * to another version of the app; nothing in this version creates or shows it.
 */
class UserNotiLogDialog : DialogFragment(), UserNotiLogView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: UserNotiLogPresenter
}
