package account

import accountpresenter.SubAccountEditPresenter
import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The sub account edit screen that FragmentInjectorImpl.injectSubAccountEditFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class SubAccountEditFragment : Fragment(), SubAccountEditView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: SubAccountEditPresenter
}
