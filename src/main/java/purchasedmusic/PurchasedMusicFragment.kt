package purchasedmusic

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import purchasedmusicpresenter.PurchasedMusicPresenter

/**
 * The purchased music screen that FragmentInjectorImpl.injectPurchasedMusicFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class PurchasedMusicFragment : Fragment(), PurchasedMusicView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: PurchasedMusicPresenter
}
