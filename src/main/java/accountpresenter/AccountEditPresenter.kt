package accountpresenter

import account.AccountEditView
import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter

/**
 * Presenter of the account edit screen; FragmentInjectorImpl.injectAccountEditFragment builds it
 * and hands it the collaborators it keeps below.
 */
class AccountEditPresenter(
    val view: AccountEditView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager
) : BasePresenter<AccountEditView>()
