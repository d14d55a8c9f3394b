package venue

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import venuepresenter.PurchasedArtistPresenter

/**
 * The purchased artist screen that FragmentInjectorImpl.injectPurchasedArtistFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class PurchasedArtistFragment : Fragment(), PurchasedArtistView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: PurchasedArtistPresenter
}
