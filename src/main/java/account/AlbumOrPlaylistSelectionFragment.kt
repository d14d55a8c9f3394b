package account

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The album or playlist selection screen that
 * FragmentInjectorImpl.injectAlbumOrPlaylistSelectionFragment injects. It belongs to another
 * version of the app; nothing in this version creates or shows it.
 */
class AlbumOrPlaylistSelectionFragment : Fragment() {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences
}
