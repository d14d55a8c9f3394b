package hybrid

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import mainpresenter.WithdrawalSettingsFormPresenter

/**
 * The withdrawal settings form screen that
 * FragmentInjectorImpl.injectWithdrawalSettingsFormFragment injects. It belongs to another version
 * of the app; nothing in this version creates or shows it.
 */
class WithdrawalSettingsFormFragment : Fragment(), WithdrawalSettingsFormView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: WithdrawalSettingsFormPresenter
}
