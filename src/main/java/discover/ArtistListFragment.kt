package discover

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import discoverpresenter.ArtistListPresenter
import javax.inject.Inject

/**
 * The artist list screen that FragmentInjectorImpl.injectArtistListFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class ArtistListFragment : Fragment(), ArtistListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: ArtistListPresenter
}
