package unread

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.notification2.NotificationListPresenter
import javax.inject.Inject

/**
 * The notification list screen that FragmentInjectorImpl.injectNotificationListFragment injects.
 * It belongs to another version of the app; nothing in this version creates or shows it.
 */
class NotificationListFragment : Fragment(), NotificationListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: NotificationListPresenter
}
