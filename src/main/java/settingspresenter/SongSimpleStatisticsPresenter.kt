package settingspresenter

import app.core.AnalyticsTracker
import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import settings.SongSimpleStatisticsView

/**
 * Presenter of the song simple statistics screen;
 * FragmentInjectorImpl.injectSongSimpleStatisticsFragment builds it and hands it the collaborators
 * it keeps below.
 */
class SongSimpleStatisticsPresenter(
    val view: SongSimpleStatisticsView,
    val eventTracker: AnalyticsTracker,
    val currentUserManager: SessionManager,
    val apiManager: ApiClient
) : BasePresenter<SongSimpleStatisticsView>()
