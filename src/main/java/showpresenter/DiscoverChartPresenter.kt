package showpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import show.DiscoverChartView

/**
 * Presenter of the discover chart screen; FragmentInjectorImpl.injectDiscoverChartFragment builds
 * it and hands it the collaborators it keeps below.
 */
class DiscoverChartPresenter(
    val view: DiscoverChartView,
    val apiManager: ApiClient
) : BasePresenter<DiscoverChartView>()
