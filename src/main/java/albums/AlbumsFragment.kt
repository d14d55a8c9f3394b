package albums

import albumspresenter.AlbumsPresenter
import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The albums screen that FragmentInjectorImpl.injectAlbumsFragment injects. It belongs to another
 * version of the app; nothing in this version creates or shows it.
 */
class AlbumsFragment : Fragment(), AlbumsView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: AlbumsPresenter
}
