package chartcomment

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import chartcommentpresenter.ChartCommentPresenter
import javax.inject.Inject

/**
 * The chart comment screen that FragmentInjectorImpl.injectChartCommentFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class ChartCommentFragment : Fragment(), ChartCommentView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: ChartCommentPresenter
}
