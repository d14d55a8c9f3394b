package loginpresenter

import app.blocklist.UserRepository
import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import login.EditPasswordView

/**
 * Presenter of the edit password screen; FragmentInjectorImpl.injectEditPasswordDialog builds it
 * and hands it the collaborators it keeps below.
 */
class EditPasswordPresenter(
    val view: EditPasswordView,
    val currentUserManager: SessionManager,
    val apiManager: ApiClient,
    val userRepository: UserRepository
) : BasePresenter<EditPasswordView>()
