package clappresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import clapchart.PlayableItemChartView

/**
 * Presenter of the playable item chart screen;
 * FragmentInjectorImpl.injectPlayableItemChartFragment builds it and hands it the collaborators it
 * keeps below.
 */
class PlayableItemChartPresenter(
    val view: PlayableItemChartView,
    val apiManager: ApiClient
) : BasePresenter<PlayableItemChartView>()
