package audioplayerinteractor

import app.core.AnalyticsTracker
import app.core.ApiClient
import app.core.LikeSyncManager
import app.player.PlayerController

/**
 * The audio player interactor impl that FragmentInjectorImpl.injectAudioPlayerFragment builds,
 * passing it the collaborators it keeps below.
 */
class AudioPlayerInteractorImpl(
    val apiManager: ApiClient,
    val eventTracker: AnalyticsTracker,
    val playbackManager: PlayerController,
    val userLikedItemsManager: LikeSyncManager
)
