package addplaylist

import addplaylistpresenter.AddPlaylistListPresenter
import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The add playlist list screen that FragmentInjectorImpl.injectAddPlaylistListFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class AddPlaylistListFragment : Fragment(), AddPlaylistListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: AddPlaylistListPresenter
}
