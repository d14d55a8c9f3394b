package timetable

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import timetablepresenter.ReceiveDonationForProfilePresenter

/**
 * The receive donation for profile screen that
 * FragmentInjectorImpl.injectReceiveDonationForProfileFragment injects. It belongs to another
 * version of the app; nothing in this version creates or shows it.
 */
class ReceiveDonationForProfileFragment : Fragment(), ReceiveDonationForProfileView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: ReceiveDonationForProfilePresenter
}
