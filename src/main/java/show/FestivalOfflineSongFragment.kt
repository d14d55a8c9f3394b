package show

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import showpresenter.FestivalOfflineSongPresenter

/**
 * The festival offline song screen that FragmentInjectorImpl.injectFestivalOfflineSongFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class FestivalOfflineSongFragment : Fragment(), FestivalOfflineSongView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: FestivalOfflineSongPresenter
}
