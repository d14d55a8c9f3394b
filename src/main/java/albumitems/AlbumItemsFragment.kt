package albumitems

import albumitemspresenter.AlbumItemsPresenter
import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The album items screen that FragmentInjectorImpl.injectAlbumItemsFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class AlbumItemsFragment : Fragment(), AlbumItemsView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: AlbumItemsPresenter
}
