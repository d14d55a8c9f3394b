package donationprofile

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import rankingpresenter.DonationForProfilePresenter

/**
 * The donation for profile screen that FragmentInjectorImpl.injectDonationForProfileFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class DonationForProfileFragment : Fragment(), DonationForProfileView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: DonationForProfilePresenter
}
