package main

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The user jail banned dialog that FragmentInjectorImpl.injectUserJailBannedDialog injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class UserJailBannedDialog : DialogFragment() {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences
}
