package account

import accountlistpresenter.NotificationFollowedPresenter
import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The notification followed screen that FragmentInjectorImpl.injectNotificationFollowedFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class NotificationFollowedFragment : Fragment(), NotificationFollowedView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: NotificationFollowedPresenter
}
