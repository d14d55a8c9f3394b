package chartcommentpresenter

import app.blocklist.MuteListManager
import app.blocklist.UserRepository
import app.comment3.CommentRepository
import app.core.SessionManager
import app.mvp.BasePresenter
import chartcomment.ChartCommentView

/**
 * Presenter of the chart comment screen; FragmentInjectorImpl.injectChartCommentFragment builds it
 * and hands it the collaborators it keeps below.
 */
class ChartCommentPresenter(
    val view: ChartCommentView,
    val commentInteractor: CommentRepository,
    val currentUserManager: SessionManager,
    val muteListManager: MuteListManager,
    val userRepository: UserRepository
) : BasePresenter<ChartCommentView>()
