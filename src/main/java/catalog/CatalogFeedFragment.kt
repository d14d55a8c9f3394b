package catalog

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import catalogpresenter.CatalogFeedPresenter
import javax.inject.Inject

/**
 * The catalog feed screen that FragmentInjectorImpl.injectCatalogFeedFragment injects. It belongs
 * to another version of the app; nothing in this version creates or shows it.
 */
class CatalogFeedFragment : Fragment(), CatalogFeedView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: CatalogFeedPresenter
}
