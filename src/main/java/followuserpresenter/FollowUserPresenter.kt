package followuserpresenter

import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import followuser.FollowUserView

/**
 * Presenter of the follow user screen; FragmentInjectorImpl.injectFollowUserDialog builds it and
 * hands it the collaborators it keeps below.
 */
class FollowUserPresenter(
    val view: FollowUserView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager
) : BasePresenter<FollowUserView>()
