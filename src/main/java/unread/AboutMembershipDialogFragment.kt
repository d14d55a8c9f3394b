package unread

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The about membership dialog that FragmentInjectorImpl.injectAboutMembershipDialogFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class AboutMembershipDialogFragment : DialogFragment() {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences
}
