package account

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The item setting dialog that FragmentInjectorImpl.injectItemSettingDialogFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class ItemSettingDialogFragment : DialogFragment() {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences
}
