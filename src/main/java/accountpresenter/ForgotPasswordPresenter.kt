package accountpresenter

import account.ForgotPasswordView
import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter

/**
 * Presenter of the forgot password screen; FragmentInjectorImpl.injectForgotPasswordDialog builds
 * it and hands it the collaborators it keeps below.
 */
class ForgotPasswordPresenter(
    val view: ForgotPasswordView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager
) : BasePresenter<ForgotPasswordView>()
