package currentlikepresenter

import app.blocklist.SongRepository
import app.core.ApiClient
import app.mvp.BasePresenter
import currentlike.CurrentLikeListView

/**
 * Presenter of the current like list screen; FragmentInjectorImpl.injectCurrentLikeListFragment
 * builds it and hands it the collaborators it keeps below.
 */
class CurrentLikeListPresenter(
    val view: CurrentLikeListView,
    val apiManager: ApiClient,
    val songRepository: SongRepository
) : BasePresenter<CurrentLikeListView>()
