package loginpresenter

import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import login.SignUpView

/**
 * Presenter of the sign up screen; FragmentInjectorImpl.injectSignUpFragment builds it and hands
 * it the collaborators it keeps below.
 */
class SignUpPresenter(
    val view: SignUpView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager
) : BasePresenter<SignUpView>()
