package mainpresenter

import app.blocklist.MuteListManager
import app.core.ApiClient
import app.core.SessionManager
import app.feed.resource.FeedLikeHandler
import app.mvp.BasePresenter
import app.support.StateHolder
import feedinteractor.FeedInteractor
import feedview.FollowingFeedView

/**
 * Presenter of the following feed screen; FragmentInjectorImpl.injectFollowingFeedFragment builds
 * it and hands it the collaborators it keeps below.
 */
class FollowingFeedPresenter(
    val view: FollowingFeedView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager,
    val feedInteractor: FeedInteractor,
    val feedLikeHandler: FeedLikeHandler,
    val feedStore: StateHolder,
    val muteListManager: MuteListManager
) : BasePresenter<FollowingFeedView>()
