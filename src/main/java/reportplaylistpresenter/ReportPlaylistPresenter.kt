package reportplaylistpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import reportplaylist.ReportPlaylistView

/**
 * Presenter of the report playlist screen; FragmentInjectorImpl.injectReportPlaylistDialog builds
 * it and hands it the collaborators it keeps below.
 */
class ReportPlaylistPresenter(
    val view: ReportPlaylistView,
    val apiManager: ApiClient
) : BasePresenter<ReportPlaylistView>()
