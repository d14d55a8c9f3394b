package account

import accountpresenter.SectionEditPresenter
import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The section edit screen that FragmentInjectorImpl.injectSectionEditFragment injects. It belongs
 * to another version of the app; nothing in this version creates or shows it.
 */
class SectionEditFragment : Fragment(), SectionEditView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: SectionEditPresenter
}
