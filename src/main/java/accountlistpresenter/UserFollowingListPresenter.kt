package accountlistpresenter

import account.UserFollowingListView
import app.core.ApiClient
import app.mvp.BasePresenter

/**
 * Presenter of the user following list screen;
 * FragmentInjectorImpl.injectUserFollowingListFragment builds it and hands it the collaborators it
 * keeps below.
 */
class UserFollowingListPresenter(
    val view: UserFollowingListView,
    val apiManager: ApiClient
) : BasePresenter<UserFollowingListView>()
