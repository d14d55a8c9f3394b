package hybrid

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import playlistmain.PlaylistMainView
import playlistmainpresenter.PlaylistMainPresenter

/**
 * The playlist main screen that FragmentInjectorImpl.injectPlaylistMainFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class PlaylistMainFragment : Fragment(), PlaylistMainView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: PlaylistMainPresenter
}
