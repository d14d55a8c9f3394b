package selfplaylist

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import selfplaylistpresenter.SelfPlaylistPresenter

/**
 * The self playlist screen that FragmentInjectorImpl.injectSelfPlaylistFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class SelfPlaylistFragment : Fragment(), SelfPlaylistView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: SelfPlaylistPresenter
}
