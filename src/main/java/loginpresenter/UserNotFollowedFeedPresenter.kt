package loginpresenter

import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import login.UserNotFollowedFeedView

/**
 * Presenter of the user not followed feed screen;
 * FragmentInjectorImpl.injectUserNotFollowedFeedFragment builds it and hands it the collaborators
 * it keeps below.
 */
class UserNotFollowedFeedPresenter(
    val view: UserNotFollowedFeedView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager
) : BasePresenter<UserNotFollowedFeedView>()
