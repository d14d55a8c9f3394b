package selfplaylistpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import app.player.PlayerController
import selfplaylist.SelfPlaylistView

/**
 * Presenter of the self playlist screen; FragmentInjectorImpl.injectSelfPlaylistFragment builds it
 * and hands it the collaborators it keeps below.
 */
class SelfPlaylistPresenter(
    val view: SelfPlaylistView,
    val apiManager: ApiClient,
    val playbackManager: PlayerController
) : BasePresenter<SelfPlaylistView>()
