package mainpresenter

import app.blocklist.MuteListManager
import app.core.ApiClient
import app.core.SessionManager
import app.feed.resource.FeedLikeHandler
import app.mvp.BasePresenter
import app.support.StateHolder
import feedinteractor.FeedInteractor
import venue.SongStatisticsView

/**
 * Presenter of the song statistics screen; FragmentInjectorImpl.injectSongStatisticsDialog builds
 * it and hands it the collaborators it keeps below.
 */
class SongStatisticsPresenter(
    val view: SongStatisticsView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager,
    val feedInteractor: FeedInteractor,
    val feedLikeHandler: FeedLikeHandler,
    val feedStore: StateHolder,
    val muteListManager: MuteListManager
) : BasePresenter<SongStatisticsView>()
