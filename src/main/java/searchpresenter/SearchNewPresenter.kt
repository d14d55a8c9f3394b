package searchpresenter

import app.blocklist.SongRepository
import app.core.ApiClient
import app.mvp.BasePresenter
import playbackinteractor.PlaybackInteractor
import search.SearchNewView
import searchinteractor.SearchInteractor

/**
 * Presenter of the search new screen; FragmentInjectorImpl.injectSearchNewFragment builds it and
 * hands it the collaborators it keeps below.
 */
class SearchNewPresenter(
    val view: SearchNewView,
    val apiManager: ApiClient,
    val searchInteractor: SearchInteractor,
    val playbackInteractor: PlaybackInteractor,
    val songRepository: SongRepository
) : BasePresenter<SearchNewView>()
