package account

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The import playlist screen that FragmentInjectorImpl.injectImportPlaylistFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class ImportPlaylistFragment : Fragment() {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences
}
