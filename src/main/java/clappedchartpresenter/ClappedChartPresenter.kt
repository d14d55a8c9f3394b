package clappedchartpresenter

import app.blocklist.MuteListManager
import app.blocklist.UserRepository
import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import clappedchart.ClappedChartView

/**
 * Presenter of the clapped chart screen; FragmentInjectorImpl.injectClappedChartFragment builds it
 * and hands it the collaborators it keeps below.
 */
class ClappedChartPresenter(
    val view: ClappedChartView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager,
    val muteListManager: MuteListManager,
    val userRepository: UserRepository
) : BasePresenter<ClappedChartView>()
