package feedinteractor

import app.core.ApiClient
import app.core.AppPreferences
import app.core.FeedIdBuffer
import app.core.LikeSyncManager
import app.core.SessionManager
import app.core.UserRepository
import app.player.PlayerController

/**
 * The user feed interactor impl that FragmentInjectorImpl.userFeedInteractorImpl builds, passing
 * it the collaborators it keeps below.
 */
class UserFeedInteractorImpl(
    val apiManager: ApiClient,
    val currentUserManager: SessionManager,
    val contentRepository: UserRepository,
    val playbackManager: PlayerController,
    val preferenceManager: AppPreferences,
    val userLikedItemsManager: LikeSyncManager,
    val feedViewsRecorder: FeedIdBuffer
) : UserFeedInteractor
