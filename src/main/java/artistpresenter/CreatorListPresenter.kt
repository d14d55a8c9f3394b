package artistpresenter

import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import artist.CreatorListView

/**
 * Presenter of the creator list screen; FragmentInjectorImpl.injectCreatorListFragment builds it
 * and hands it the collaborators it keeps below.
 */
class CreatorListPresenter(
    val view: CreatorListView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager
) : BasePresenter<CreatorListView>()
