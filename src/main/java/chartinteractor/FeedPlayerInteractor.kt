package chartinteractor

import app.core.ApiClient
import app.core.AppPreferences
import app.core.LikeSyncManager
import app.core.MediaRepositories
import app.core.SessionManager
import app.player.PlayerController

/**
 * The feed player interactor that FragmentInjectorImpl.injectFeedPlayerFragment builds, passing it
 * the collaborators it keeps below.
 */
class FeedPlayerInteractor(
    val apiManager: ApiClient,
    val currentUserManager: SessionManager,
    val playableItemRepository: MediaRepositories,
    val playbackManager: PlayerController,
    val preferenceManager: AppPreferences,
    val userLikedItemsManager: LikeSyncManager
)
