package loginpresenter

import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import login.FolloweeListView

/**
 * Presenter of the followee list screen; FragmentInjectorImpl.injectFolloweeListFragment builds it
 * and hands it the collaborators it keeps below.
 */
class FolloweeListPresenter(
    val view: FolloweeListView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager
) : BasePresenter<FolloweeListView>()
