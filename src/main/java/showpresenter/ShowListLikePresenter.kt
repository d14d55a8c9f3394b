package showpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import show.ShowListLikeView

/**
 * Presenter of the show list like screen; FragmentInjectorImpl.injectShowListLikeFragment builds
 * it and hands it the collaborators it keeps below.
 */
class ShowListLikePresenter(
    val view: ShowListLikeView,
    val apiManager: ApiClient
) : BasePresenter<ShowListLikeView>()
