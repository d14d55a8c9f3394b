package reportplaylist

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import reportplaylistpresenter.ReportPlaylistPresenter

/**
 * The report playlist dialog that FragmentInjectorImpl.injectReportPlaylistDialog injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class ReportPlaylistDialog : DialogFragment(), ReportPlaylistView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: ReportPlaylistPresenter
}
