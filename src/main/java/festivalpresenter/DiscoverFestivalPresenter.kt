package festivalpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import festival.DiscoverFestivalView
import playbackinteractor.PlaybackInteractorImpl

/**
 * Presenter of the discover festival screen; FragmentInjectorImpl.injectDiscoverFestivalFragment
 * builds it and hands it the collaborators it keeps below.
 */
class DiscoverFestivalPresenter(
    val view: DiscoverFestivalView,
    val playbackInteractor: PlaybackInteractorImpl,
    val apiManager: ApiClient
) : BasePresenter<DiscoverFestivalView>()
