package searchitemspresenter

import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import searchitems.SearchItemsView

/**
 * Presenter of the search items screen; FragmentInjectorImpl.injectSearchItemsFragment builds it
 * and hands it the collaborators it keeps below.
 */
class SearchItemsPresenter(
    val view: SearchItemsView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager,
    val searchItemsCache: SearchItemsCache
) : BasePresenter<SearchItemsView>()
