package playlisteditinteractor

import app.core.ApiClient
import app.core.SessionManager
import app.player.PlayerController

/**
 * The playlist edit interactor impl that FragmentInjectorImpl.injectPlaylistEditFragment builds,
 * passing it the collaborators it keeps below.
 */
class PlaylistEditInteractorImpl(
    val apiManager: ApiClient
) {

    lateinit var currentUserManager: SessionManager

    lateinit var playbackManager: PlayerController
}
