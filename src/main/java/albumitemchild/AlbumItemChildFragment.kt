package albumitemchild

import albumitemchildpresenter.AlbumItemChildPresenter
import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The album item child screen that FragmentInjectorImpl.injectAlbumItemChildFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class AlbumItemChildFragment : Fragment(), AlbumItemChildView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: AlbumItemChildPresenter
}
