package playerpresenter

import app.core.AnalyticsTracker
import app.core.ApiClient
import app.core.AppPreferences
import app.core.LikeSyncManager
import app.core.SessionManager
import app.mvp.BasePresenter
import app.playback4.PlaybackQueue
import app.player.PlayerController
import player.TraditionalPlayerView
import playerinteractor.PlayerInteractorImpl

/**
 * Presenter of the traditional player screen; FragmentInjectorImpl.injectTraditionalPlayerFragment
 * builds it and hands it the collaborators it keeps below.
 */
class TraditionalPlayerPresenter(
    val view: TraditionalPlayerView,
    val playerInteractorImpl: PlayerInteractorImpl,
    val playbackManager: PlayerController,
    val preferenceManager: AppPreferences,
    val currentUserManager: SessionManager,
    val apiManager: ApiClient,
    val playbackQueue: PlaybackQueue,
    val userLikedItemsManager: LikeSyncManager,
    val eventTracker: AnalyticsTracker
) : BasePresenter<TraditionalPlayerView>()
