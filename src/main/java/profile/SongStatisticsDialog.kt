package profile

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import mainpresenter.SongStatisticsPresenter
import venue.SongStatisticsView

/**
 * The song statistics dialog that FragmentInjectorImpl.injectSongStatisticsDialog injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class SongStatisticsDialog : DialogFragment(), SongStatisticsView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: SongStatisticsPresenter
}
