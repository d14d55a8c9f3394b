package charttagpresenter

import app.mvp.BasePresenter
import charttag.ChartTagListView
import charttaginteractor.ChartTagInteractorImpl
import playbackinteractor.PlaybackInteractorImpl

/**
 * Presenter of the chart tag list screen; FragmentInjectorImpl.injectChartTagListFragment builds
 * it and hands it the collaborators it keeps below.
 */
class ChartTagListPresenter(
    val view: ChartTagListView,
    val chartTagInteractorImpl: ChartTagInteractorImpl,
    val playbackInteractor: PlaybackInteractorImpl
) : BasePresenter<ChartTagListView>()
