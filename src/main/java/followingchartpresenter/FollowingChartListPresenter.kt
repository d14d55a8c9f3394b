package followingchartpresenter

import app.mvp.BasePresenter
import followingchart.FollowingChartListView
import followingchartinteractor.FollowingChartInteractorImpl

/**
 * Presenter of the following chart list screen;
 * FragmentInjectorImpl.injectFollowingChartListFragment builds it and hands it the collaborators
 * it keeps below.
 */
class FollowingChartListPresenter(
    val view: FollowingChartListView,
    val interactor: FollowingChartInteractorImpl
) : BasePresenter<FollowingChartListView>()
