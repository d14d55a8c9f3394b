package donation

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import donationpresenter.DonationListPresenter
import javax.inject.Inject

/**
 * The donation list screen that FragmentInjectorImpl.injectDonationListFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class DonationListFragment : Fragment(), DonationListView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: DonationListPresenter
}
