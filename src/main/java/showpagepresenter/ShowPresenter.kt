package showpagepresenter

import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import showpage.ShowView

/**
 * Presenter of the show screen; FragmentInjectorImpl.injectShowFragment builds it and hands it the
 * collaborators it keeps below.
 */
class ShowPresenter(
    val view: ShowView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager
) : BasePresenter<ShowView>()
