package feedpresenter

import app.blocklist.MuteListManager
import app.core.ApiClient
import app.core.FeedIdBuffer
import app.core.LikeSyncManager
import app.core.SessionManager
import app.feed.resource.FeedLikeHandler
import app.mvp.BasePresenter
import app.player.PlayerController
import app.support.StateHolder
import feedview.PopularFeedListView

/**
 * Presenter of the popular feed list screen; FragmentInjectorImpl.injectPopularFeedListFragment
 * builds it and hands it the collaborators it keeps below.
 */
class PopularFeedListPresenter(
    val view: PopularFeedListView,
    val apiManager: ApiClient,
    val playbackManager: PlayerController,
    val userLikedItemsManager: LikeSyncManager,
    val currentUserManager: SessionManager,
    val feedStore: StateHolder,
    val feedViewsRecorder: FeedIdBuffer,
    val feedLikeHandler: FeedLikeHandler,
    val muteListManager: MuteListManager
) : BasePresenter<PopularFeedListView>()
