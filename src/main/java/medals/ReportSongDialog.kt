package medals

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import medalspresenter.ReportSongPresenter

/**
 * The report song dialog that FragmentInjectorImpl.injectReportSongDialog injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class ReportSongDialog : DialogFragment(), ReportSongView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: ReportSongPresenter
}
