package showpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import show.ShowListView

/**
 * Presenter of the show list screen; FragmentInjectorImpl.injectShowListFragment builds it and
 * hands it the collaborators it keeps below.
 */
class ShowListPresenter(
    val view: ShowListView,
    val apiManager: ApiClient
) : BasePresenter<ShowListView>()
