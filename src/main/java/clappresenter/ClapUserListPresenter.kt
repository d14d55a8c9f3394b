package clappresenter

import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import clapchart.ClapUserListView

/**
 * Presenter of the clap user list screen; FragmentInjectorImpl.injectClapUserListFragment builds
 * it and hands it the collaborators it keeps below.
 */
class ClapUserListPresenter(
    val view: ClapUserListView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager
) : BasePresenter<ClapUserListView>()
