package invitepresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import login.InviteCodeView

/**
 * Presenter of the invite code screen; FragmentInjectorImpl.injectInviteCodeFragment builds it and
 * hands it the collaborators it keeps below.
 */
class InviteCodePresenter(
    val view: InviteCodeView,
    val apiManager: ApiClient
) : BasePresenter<InviteCodeView>()
