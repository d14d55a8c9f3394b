package hybrid

import albumlist.AlbumListView
import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import playlistmainpresenter.AlbumListPresenter

/**
 * The album list screen that FragmentInjectorImpl.injectAlbumListFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class AlbumListFragment : Fragment(), AlbumListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: AlbumListPresenter
}
