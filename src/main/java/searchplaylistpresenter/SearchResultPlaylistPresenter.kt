package searchplaylistpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import searchplaylist.SearchResultPlaylistView

/**
 * Presenter of the search result playlist screen;
 * FragmentInjectorImpl.injectSearchResultPlaylistFragment builds it and hands it the collaborators
 * it keeps below.
 */
class SearchResultPlaylistPresenter(
    val view: SearchResultPlaylistView,
    val apiManager: ApiClient
) : BasePresenter<SearchResultPlaylistView>()
