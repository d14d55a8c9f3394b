package main

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import mainpresenter.NotificationUserListPresenter

/**
 * The notification user list screen that FragmentInjectorImpl.injectNotificationUserListFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class NotificationUserListFragment : Fragment(), NotificationUserListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: NotificationUserListPresenter
}
