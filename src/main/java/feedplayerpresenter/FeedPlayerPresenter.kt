package feedplayerpresenter

import app.blocklist.MuteListManager
import app.blocklist.SongRepository
import app.blocklist.UserRepository
import app.core.ApiClient
import app.core.AppPreferences
import app.core.LikeSyncManager
import app.core.SessionManager
import app.mvp.BasePresenter
import app.player.PlayerController
import app.support.GenreLookup
import chartinteractor.FeedPlayerInteractor
import feedplayer.FeedPlayerView
import playbackinteractor.PlaybackInteractor

/**
 * Presenter of the feed player screen; FragmentInjectorImpl.injectFeedPlayerFragment builds it and
 * hands it the collaborators it keeps below.
 */
class FeedPlayerPresenter(
    val view: FeedPlayerView,
    val feedPlayerInteractor: FeedPlayerInteractor,
    val currentUserManager: SessionManager,
    val playbackManager: PlayerController,
    val apiManager: ApiClient,
    val genreRepository: GenreLookup,
    val preferenceManager: AppPreferences,
    val userLikedItemsManager: LikeSyncManager,
    val playbackInteractor: PlaybackInteractor,
    val songRepository: SongRepository,
    val muteListManager: MuteListManager,
    val userRepository: UserRepository
) : BasePresenter<FeedPlayerView>()
