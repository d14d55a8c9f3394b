package loginpresenter

import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import login.ChartLikeView

/**
 * Presenter of the chart like screen; FragmentInjectorImpl.injectChartLikeFragment builds it and
 * hands it the collaborators it keeps below.
 */
class ChartLikePresenter(
    val view: ChartLikeView,
    val currentUserManager: SessionManager,
    val apiManager: ApiClient
) : BasePresenter<ChartLikeView>()
