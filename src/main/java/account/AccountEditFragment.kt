package account

import accountpresenter.AccountEditPresenter
import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The account edit screen that FragmentInjectorImpl.injectAccountEditFragment injects. It belongs
 * to another version of the app; nothing in this version creates or shows it.
 */
class AccountEditFragment : Fragment(), AccountEditView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: AccountEditPresenter
}
