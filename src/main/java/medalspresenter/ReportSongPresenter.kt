package medalspresenter

import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import medals.ReportSongView

/**
 * Presenter of the report song screen; FragmentInjectorImpl.injectReportSongDialog builds it and
 * hands it the collaborators it keeps below.
 */
class ReportSongPresenter(
    val view: ReportSongView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager
) : BasePresenter<ReportSongView>()
