package loginpresenter

import app.blocklist.UserRepository
import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import login.CheerView

/**
 * Presenter of the cheer screen; FragmentInjectorImpl.injectCheerFragment builds it and hands it
 * the collaborators it keeps below.
 */
class CheerPresenter(
    val view: CheerView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager,
    val userRepository: UserRepository
) : BasePresenter<CheerView>()
