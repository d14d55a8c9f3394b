package subeditpresenter

import app.core.ApiClient
import app.core.UserRepository
import app.mvp.BasePresenter
import app.player.PlayerController
import subedit.FeedReportReasonView

/**
 * Presenter of the feed report reason screen; FragmentInjectorImpl.injectFeedReportReasonDialog
 * builds it and hands it the collaborators it keeps below.
 */
class FeedReportReasonPresenter(
    val view: FeedReportReasonView,
    val apiManager: ApiClient,
    val playbackManager: PlayerController,
    val contentRepository: UserRepository
) : BasePresenter<FeedReportReasonView>()
