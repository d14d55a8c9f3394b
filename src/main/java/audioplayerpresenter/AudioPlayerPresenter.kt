package audioplayerpresenter

import app.core.AnalyticsTracker
import app.core.LikeSyncManager
import app.core.SessionManager
import app.mvp.BasePresenter
import app.playback4.PlaybackQueue
import app.player.PlayerController
import audioplayer.AudioPlayerView
import audioplayerinteractor.AudioPlayerInteractorImpl

/**
 * Presenter of the audio player screen; FragmentInjectorImpl.injectAudioPlayerFragment builds it
 * and hands it the collaborators it keeps below.
 */
class AudioPlayerPresenter(
    val view: AudioPlayerView,
    val playbackManager: PlayerController,
    val audioPlayerInteractorImpl: AudioPlayerInteractorImpl,
    val currentUserManager: SessionManager,
    val playbackQueue: PlaybackQueue,
    val userLikedItemsManager: LikeSyncManager,
    val eventTracker: AnalyticsTracker
) : BasePresenter<AudioPlayerView>()
