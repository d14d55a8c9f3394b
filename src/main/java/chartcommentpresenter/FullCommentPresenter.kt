package chartcommentpresenter

import app.blocklist.MuteListManager
import app.blocklist.UserRepository
import app.comment3.CommentRepository
import app.core.ApiClient
import app.core.FeedIdBuffer
import app.core.LikeSyncManager
import app.core.SessionManager
import app.feed.resource.FeedLikeHandler
import app.mvp.BasePresenter
import app.player.PlayerController
import app.support.StateHolder
import chartcomment.FullCommentView

/**
 * Presenter of the full comment screen; FragmentInjectorImpl.injectFullCommentFragment builds it
 * and hands it the collaborators it keeps below.
 */
class FullCommentPresenter(
    val view: FullCommentView,
    val commentInteractor: CommentRepository,
    val apiManager: ApiClient,
    val playbackManager: PlayerController,
    val currentUserManager: SessionManager,
    val feedStore: StateHolder,
    val userLikedItemsManager: LikeSyncManager,
    val feedViewsRecorder: FeedIdBuffer,
    val feedLikeHandler: FeedLikeHandler,
    val muteListManager: MuteListManager,
    val userRepository: UserRepository
) : BasePresenter<FullCommentView>()
