package genrechartpresenter

import app.blocklist.MuteListManager
import app.blocklist.SongRepository
import app.blocklist.UserRepository
import app.core.ApiClient
import app.core.LikeSyncManager
import app.core.SessionManager
import app.mvp.BasePresenter
import app.player.PlayerController
import chartinteractor.GenreChartInteractor
import genrechart.GenreChartView

/**
 * Presenter of the genre chart screen; FragmentInjectorImpl.injectGenreChartFragment builds it and
 * hands it the collaborators it keeps below.
 */
class GenreChartPresenter(
    val view: GenreChartView,
    val genreChartInteractor: GenreChartInteractor,
    val currentUserManager: SessionManager,
    val apiManager: ApiClient,
    val playbackManager: PlayerController,
    val userLikedItemsManager: LikeSyncManager,
    val songRepository: SongRepository,
    val muteListManager: MuteListManager,
    val userRepository: UserRepository
) : BasePresenter<GenreChartView>()
