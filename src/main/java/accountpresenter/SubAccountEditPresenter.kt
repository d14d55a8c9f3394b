package accountpresenter

import account.SubAccountEditView
import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter

/**
 * Presenter of the sub account edit screen; FragmentInjectorImpl.injectSubAccountEditFragment
 * builds it and hands it the collaborators it keeps below.
 */
class SubAccountEditPresenter(
    val view: SubAccountEditView,
    val currentUserManager: SessionManager,
    val apiManager: ApiClient
) : BasePresenter<SubAccountEditView>()
