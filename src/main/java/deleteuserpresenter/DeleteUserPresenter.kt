package deleteuserpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import deleteuser.DeleteUserView

/**
 * Presenter of the delete user screen; FragmentInjectorImpl.injectDeleteUserDialog builds it and
 * hands it the collaborators it keeps below.
 */
class DeleteUserPresenter(
    val view: DeleteUserView,
    val apiManager: ApiClient
) : BasePresenter<DeleteUserView>()
