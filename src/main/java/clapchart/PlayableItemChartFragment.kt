package clapchart

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import clappresenter.PlayableItemChartPresenter
import javax.inject.Inject

/**
 * The playable item chart screen that FragmentInjectorImpl.injectPlayableItemChartFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class PlayableItemChartFragment : Fragment(), PlayableItemChartView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: PlayableItemChartPresenter
}
