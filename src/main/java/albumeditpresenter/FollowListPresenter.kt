package albumeditpresenter

import albumedit.FollowListView
import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter

/**
 * Presenter of the follow list screen; FragmentInjectorImpl.injectFollowListFragment builds it and
 * hands it the collaborators it keeps below.
 */
class FollowListPresenter(
    val view: FollowListView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager
) : BasePresenter<FollowListView>()
