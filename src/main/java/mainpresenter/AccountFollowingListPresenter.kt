package mainpresenter

import app.core.SessionManager
import app.mvp.BasePresenter
import main.AccountFollowingListView

/**
 * Presenter of the account following list screen;
 * FragmentInjectorImpl.injectAccountFollowingListFragment builds it and hands it the collaborators
 * it keeps below.
 */
class AccountFollowingListPresenter(
    val view: AccountFollowingListView,
    val currentUserManager: SessionManager
) : BasePresenter<AccountFollowingListView>()
