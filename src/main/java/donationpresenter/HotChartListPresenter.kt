package donationpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import donation.HotChartListView

/**
 * Presenter of the hot chart list screen; FragmentInjectorImpl.injectHotChartListFragment builds
 * it and hands it the collaborators it keeps below.
 */
class HotChartListPresenter(
    val view: HotChartListView,
    val apiManager: ApiClient
) : BasePresenter<HotChartListView>()
