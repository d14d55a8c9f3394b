package searchinteractor

import app.core.ApiClient
import app.data.search.SearchRecordRepository
import app.player.PlayerController

/**
 * The search interactor impl that FragmentInjectorImpl.searchInteractor builds, passing it the
 * collaborators it keeps below.
 */
class SearchInteractorImpl(
    val apiManager: ApiClient
) : SearchInteractor {

    lateinit var playbackManager: PlayerController

    lateinit var searchRecordDaoHelper: SearchRecordRepository
}
