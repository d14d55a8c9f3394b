package albumeditpresenter

import albumedit.CommentMentionListView
import app.core.ApiClient
import app.core.SessionManager
import app.feed.resource.FeedLikeHandler
import app.mvp.BasePresenter

/**
 * Presenter of the comment mention list screen;
 * FragmentInjectorImpl.injectCommentMentionListFragment builds it and hands it the collaborators
 * it keeps below.
 */
class CommentMentionListPresenter(
    val view: CommentMentionListView,
    val apiManager: ApiClient,
    val feedLikeHandler: FeedLikeHandler,
    val currentUserManager: SessionManager
) : BasePresenter<CommentMentionListView>()
