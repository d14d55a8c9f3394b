package mainpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import app.player.PlayerController
import main.OfflineSongsListView

/**
 * Presenter of the offline songs list screen; FragmentInjectorImpl.injectOfflineSongsListFragment
 * builds it and hands it the collaborators it keeps below.
 */
class OfflineSongsListPresenter(
    val view: OfflineSongsListView,
    val playbackManager: PlayerController,
    val apiManager: ApiClient
) : BasePresenter<OfflineSongsListView>()
