package medalspresenter

import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import medals.WaitingContributedChartListView

/**
 * Presenter of the waiting contributed chart screen;
 * FragmentInjectorImpl.injectWaitingContributedChartListFragment builds it and hands it the
 * collaborators it keeps below.
 */
class WaitingContributedChartPresenter(
    val view: WaitingContributedChartListView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager
) : BasePresenter<WaitingContributedChartListView>()
