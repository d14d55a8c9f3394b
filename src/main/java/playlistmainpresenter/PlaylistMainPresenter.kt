package playlistmainpresenter

import app.core.ApiClient
import app.core.PlaylistRepository
import app.mvp.BasePresenter
import playlistmain.PlaylistMainView

/**
 * Presenter of the playlist main screen; FragmentInjectorImpl.injectPlaylistMainFragment builds it
 * and hands it the collaborators it keeps below.
 */
class PlaylistMainPresenter(
    val view: PlaylistMainView,
    val apiManager: ApiClient,
    val playlistRepository: PlaylistRepository,
    val tagRepository: Any
) : BasePresenter<PlaylistMainView>()
