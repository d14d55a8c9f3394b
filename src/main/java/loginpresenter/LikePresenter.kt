package loginpresenter

import app.blocklist.UserRepository
import app.core.SessionManager
import app.mvp.BasePresenter
import login.LikeView

/**
 * Presenter of the like screen; FragmentInjectorImpl.injectLikeFragment builds it and hands it the
 * collaborators it keeps below.
 */
class LikePresenter(
    val view: LikeView,
    val userRepository: UserRepository,
    val currentUserManager: SessionManager
) : BasePresenter<LikeView>()
