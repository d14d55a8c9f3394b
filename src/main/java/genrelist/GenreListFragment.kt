package genrelist

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import genrelistpresenter.GenreListPresenter
import javax.inject.Inject

/**
 * The genre list screen that FragmentInjectorImpl.injectGenreListFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class GenreListFragment : Fragment(), GenreListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: GenreListPresenter
}
