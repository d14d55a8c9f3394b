package clappresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import clapchart.NormalContributedChartView

/**
 * Presenter of the normal contributed chart screen;
 * FragmentInjectorImpl.injectNormalContributedChartFragment builds it and hands it the
 * collaborators it keeps below.
 */
class NormalContributedChartPresenter(
    val view: NormalContributedChartView,
    val apiManager: ApiClient
) : BasePresenter<NormalContributedChartView>()
