package account

import accountlistpresenter.AccountIntroductionPresenter
import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The account introduction screen that FragmentInjectorImpl.injectAccountIntroductionFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class AccountIntroductionFragment : Fragment(), AccountIntroductionView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: AccountIntroductionPresenter
}
