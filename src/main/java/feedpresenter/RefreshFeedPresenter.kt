package feedpresenter

import app.blocklist.MuteListManager
import app.core.ApiClient
import app.core.FeedIdBuffer
import app.core.LikeSyncManager
import app.core.SessionManager
import app.feed.resource.FeedLikeHandler
import app.mvp.BasePresenter
import app.player.PlayerController
import feedview.RefreshFeedView

/**
 * Presenter of the refresh feed screen; FragmentInjectorImpl.injectRefreshFeedFragment builds it
 * and hands it the collaborators it keeps below.
 */
class RefreshFeedPresenter(
    val view: RefreshFeedView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager,
    val userLikedItemsManager: LikeSyncManager,
    val playbackManager: PlayerController,
    val feedViewsRecorder: FeedIdBuffer,
    val feedLikeHandler: FeedLikeHandler,
    val muteListManager: MuteListManager
) : BasePresenter<RefreshFeedView>()
