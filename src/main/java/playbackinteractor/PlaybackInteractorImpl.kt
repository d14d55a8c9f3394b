package playbackinteractor

import app.player.PlayerController

/**
 * The playback interactor impl that FragmentInjectorImpl.playbackInteractorImpl builds, passing it
 * the collaborators it keeps below.
 */
class PlaybackInteractorImpl(
    val playbackManager: PlayerController
) : PlaybackInteractor
