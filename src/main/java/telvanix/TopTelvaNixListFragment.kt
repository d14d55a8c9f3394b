package telvanix

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.telvanix.TelvaNixPresenter
import javax.inject.Inject

/**
 * The top telva nix list screen that FragmentInjectorImpl.injectTopTelvaNixListFragment injects.
 * It belongs to another version of the app; nothing in this version creates or shows it.
 */
class TopTelvaNixListFragment : Fragment(), TopTelvaNixListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: TelvaNixPresenter
}
