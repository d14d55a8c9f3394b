package loginpresenter

import app.blocklist.UserRepository
import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import login.ResetPasswordView

/**
 * Presenter of the reset password screen; FragmentInjectorImpl.injectResetPasswordDialog builds it
 * and hands it the collaborators it keeps below.
 */
class ResetPasswordPresenter(
    val view: ResetPasswordView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager,
    val userRepository: UserRepository
) : BasePresenter<ResetPasswordView>()
