package show

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import showpresenter.AccountHiddenVenuesPresenter

/**
 * The account hidden venues list screen that
 * FragmentInjectorImpl.injectAccountHiddenVenuesListFragment injects. It belongs to another
 * version of the app; nothing in this version creates or shows it.
 */
class AccountHiddenVenuesListFragment : Fragment(), AccountHiddenVenuesListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: AccountHiddenVenuesPresenter
}
