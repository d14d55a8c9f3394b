package mainpresenter

import app.core.SessionManager
import app.mvp.BasePresenter
import hybrid.SubListView

/**
 * Presenter of the sub list screen; FragmentInjectorImpl.injectSubListFragment builds it and hands
 * it the collaborators it keeps below.
 */
class SubListPresenter(
    val view: SubListView,
    val currentUserManager: SessionManager
) : BasePresenter<SubListView>()
