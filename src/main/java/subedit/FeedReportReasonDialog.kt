package subedit

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import subeditpresenter.FeedReportReasonPresenter

/**
 * The feed report reason dialog that FragmentInjectorImpl.injectFeedReportReasonDialog injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class FeedReportReasonDialog : DialogFragment(), FeedReportReasonView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: FeedReportReasonPresenter
}
