package login

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import invitepresenter.InviteCodePresenter
import javax.inject.Inject

/**
 * The invite code screen that FragmentInjectorImpl.injectInviteCodeFragment injects. It belongs to
 * another version of the app; nothing in this version creates or shows it.
 */
class InviteCodeFragment : Fragment(), InviteCodeView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: InviteCodePresenter
}
