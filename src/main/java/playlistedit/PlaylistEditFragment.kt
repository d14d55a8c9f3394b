package playlistedit

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.playlist.edit.PlaylistEditPresenter
import javax.inject.Inject

/**
 * The playlist edit screen that FragmentInjectorImpl.injectPlaylistEditFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class PlaylistEditFragment : Fragment(), PlaylistEditView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: PlaylistEditPresenter
}
