package charttagpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import app.player.PlayerController
import charttag.FestivalChartView
import playbackinteractor.PlaybackInteractorImpl

/**
 * Presenter of the festival chart screen; FragmentInjectorImpl.injectFestivalChartFragment builds
 * it and hands it the collaborators it keeps below.
 */
class FestivalChartPresenter(
    val view: FestivalChartView,
    val apiManager: ApiClient,
    val playbackInteractor: PlaybackInteractorImpl,
    val playbackManager: PlayerController
) : BasePresenter<FestivalChartView>()
