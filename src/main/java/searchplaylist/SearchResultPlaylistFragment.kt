package searchplaylist

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import searchplaylistpresenter.SearchResultPlaylistPresenter

/**
 * The search result playlist screen that FragmentInjectorImpl.injectSearchResultPlaylistFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class SearchResultPlaylistFragment : Fragment(), SearchResultPlaylistView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: SearchResultPlaylistPresenter
}
