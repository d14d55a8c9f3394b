package feedinteractor

import app.core.ApiClient
import app.core.FeedIdBuffer
import app.core.SessionManager
import app.player.PlayerController
import app.support.StateHolder

/**
 * The feed interactor impl that FragmentInjectorImpl.feedInteractorImpl builds, passing it the
 * collaborators it keeps below.
 */
class FeedInteractorImpl(
    val apiManager: ApiClient,
    val currentUserManager: SessionManager,
    val playbackManager: PlayerController,
    val feedViewsRecorder: FeedIdBuffer,
    val feedStore: StateHolder
) : FeedInteractor
