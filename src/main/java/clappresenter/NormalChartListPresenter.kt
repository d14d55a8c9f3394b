package clappresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import clapchart.NormalChartListView

/**
 * Presenter of the normal chart list screen; FragmentInjectorImpl.injectNormalChartListFragment
 * builds it and hands it the collaborators it keeps below.
 */
class NormalChartListPresenter(
    val view: NormalChartListView,
    val apiManager: ApiClient
) : BasePresenter<NormalChartListView>()
