package settings

import androidx.fragment.app.DialogFragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import settingspresenter.SongFeedbackPresenter

/**
 * The song feedback dialog that FragmentInjectorImpl.injectSongFeedbackDialog injects. It belongs
 * to another version of the app; nothing in this version creates or shows it.
 */
class SongFeedbackDialog : DialogFragment(), SongFeedbackView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: SongFeedbackPresenter
}
