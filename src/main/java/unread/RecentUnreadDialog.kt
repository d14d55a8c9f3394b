package unread

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import unreadpresenter.RecentUnreadPresenter

/**
 * The recent unread dialog that FragmentInjectorImpl.injectRecentUnreadDialog injects. It belongs
 * to another version of the app; nothing in this version creates or shows it.
 */
class RecentUnreadDialog : DialogFragment(), RecentUnreadView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: RecentUnreadPresenter
}
