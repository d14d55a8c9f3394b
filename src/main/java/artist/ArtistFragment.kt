package artist

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import artistpresenter.ArtistPresenter
import javax.inject.Inject

/**
 * The artist screen that FragmentInjectorImpl.injectArtistFragment injects. It belongs to another
 * version of the app; nothing in this version creates or shows it.
 */
class ArtistFragment : Fragment(), ArtistView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: ArtistPresenter
}
