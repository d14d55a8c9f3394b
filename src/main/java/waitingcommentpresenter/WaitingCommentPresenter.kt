package waitingcommentpresenter

import app.blocklist.SongRepository
import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import playbackinteractor.PlaybackInteractor
import waitingcomment.WaitingCommentListView

/**
 * Presenter of the waiting comment screen; FragmentInjectorImpl.injectWaitingCommentListFragment
 * builds it and hands it the collaborators it keeps below.
 */
class WaitingCommentPresenter(
    val view: WaitingCommentListView,
    val apiManager: ApiClient,
    val playbackInteractor: PlaybackInteractor,
    val songRepository: SongRepository,
    val currentUserManager: SessionManager
) : BasePresenter<WaitingCommentListView>()
