package loginpresenter

import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import login.LoginView

/**
 * Presenter of the login screen; FragmentInjectorImpl.injectLoginFragment builds it and hands it
 * the collaborators it keeps below.
 */
class LoginPresenter(
    val view: LoginView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager
) : BasePresenter<LoginView>()
