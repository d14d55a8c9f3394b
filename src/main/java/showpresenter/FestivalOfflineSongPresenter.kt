package showpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import show.FestivalOfflineSongView

/**
 * Presenter of the festival offline song screen;
 * FragmentInjectorImpl.injectFestivalOfflineSongFragment builds it and hands it the collaborators
 * it keeps below.
 */
class FestivalOfflineSongPresenter(
    val view: FestivalOfflineSongView,
    val apiManager: ApiClient
) : BasePresenter<FestivalOfflineSongView>()
