package rankingpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import cityhotchart.CityHotChartListView
import playbackinteractor.PlaybackInteractorImpl

/**
 * Presenter of the city hot chart screen; FragmentInjectorImpl.injectCityHotChartListFragment
 * builds it and hands it the collaborators it keeps below.
 */
class CityHotChartPresenter(
    val view: CityHotChartListView,
    val playbackInteractor: PlaybackInteractorImpl,
    val apiManager: ApiClient
) : BasePresenter<CityHotChartListView>()
