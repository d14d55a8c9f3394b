package clapchart

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import clappresenter.NormalContributedChartPresenter
import javax.inject.Inject

/**
 * The normal contributed chart screen that
 * FragmentInjectorImpl.injectNormalContributedChartFragment injects. It belongs to another version
 * of the app; nothing in this version creates or shows it.
 */
class NormalContributedChartFragment : Fragment(), NormalContributedChartView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: NormalContributedChartPresenter
}
