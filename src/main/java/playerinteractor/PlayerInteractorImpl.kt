package playerinteractor

import app.core.AnalyticsTracker
import app.core.ApiClient
import app.core.LikeSyncManager
import app.core.MediaRepositories
import app.core.SessionManager
import app.player.PlayerController

/**
 * The player interactor impl that FragmentInjectorImpl.injectTraditionalPlayerFragment builds,
 * passing it the collaborators it keeps below.
 */
class PlayerInteractorImpl(
    val apiManager: ApiClient,
    val currentUserManager: SessionManager,
    val eventTracker: AnalyticsTracker,
    val playableItemRepository: MediaRepositories,
    val playbackManager: PlayerController,
    val userLikedItemsManager: LikeSyncManager
)
