package settings

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import settingspresenter.SongSimpleStatisticsPresenter

/**
 * The song simple statistics screen that FragmentInjectorImpl.injectSongSimpleStatisticsFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class SongSimpleStatisticsFragment : Fragment(), SongSimpleStatisticsView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: SongSimpleStatisticsPresenter
}
