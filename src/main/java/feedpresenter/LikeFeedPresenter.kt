package feedpresenter

import app.blocklist.MuteListManager
import app.blocklist.SongRepository
import app.core.AnalyticsTracker
import app.core.ApiClient
import app.core.FeedIdBuffer
import app.core.LikeSyncManager
import app.core.SessionManager
import app.feed.resource.FeedLikeHandler
import app.mvp.BasePresenter
import app.player.PlayerController
import app.support.StateHolder
import feedinteractor.FeedInteractorImpl
import main.PlayableFeedView

/**
 * Presenter of the like feed screen; FragmentInjectorImpl.injectLikeFeedFragment builds it and
 * hands it the collaborators it keeps below.
 */
class LikeFeedPresenter(
    val view: PlayableFeedView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager,
    val userLikedItemsManager: LikeSyncManager,
    val playbackManager: PlayerController,
    val songRepository: SongRepository,
    val eventTracker: AnalyticsTracker,
    val feedStore: StateHolder,
    val feedViewsRecorder: FeedIdBuffer,
    val feedLikeHandler: FeedLikeHandler,
    val feedInteractor: FeedInteractorImpl,
    val muteListManager: MuteListManager
) : BasePresenter<PlayableFeedView>()
