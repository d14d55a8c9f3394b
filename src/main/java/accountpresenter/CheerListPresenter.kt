package accountpresenter

import account.CheerListView
import app.core.SessionManager
import app.mvp.BasePresenter

/**
 * Presenter of the cheer list screen; FragmentInjectorImpl.injectCheerListFragment builds it and
 * hands it the collaborators it keeps below.
 */
class CheerListPresenter(
    val view: CheerListView,
    val currentUserManager: SessionManager
) : BasePresenter<CheerListView>()
