package profile

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import profilepresenter.ReceiveDonationListPresenter

/**
 * The receive donation list screen that FragmentInjectorImpl.injectReceiveDonationListFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class ReceiveDonationListFragment : Fragment(), ReceiveDonationListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: ReceiveDonationListPresenter
}
