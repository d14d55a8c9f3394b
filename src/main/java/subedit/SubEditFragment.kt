package subedit

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import subeditpresenter.SubEditPresenter

/**
 * The sub edit screen that FragmentInjectorImpl.injectSubEditFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class SubEditFragment : Fragment(), SubEditView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: SubEditPresenter
}
