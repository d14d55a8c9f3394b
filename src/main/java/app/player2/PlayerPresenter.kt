/*
 * Implements PlayerActions by passing playback commands and state reads to the injected
 * PlayerController, login checks to SessionManager, and network calls to the ApiClient held by the
 * ApiManagerHolder base. Each fetch returns a Single with schedulers applied but does not
 * subscribe to it, so nothing is sent until the caller subscribes. addPlaylistItems gives the
 * playlist, repositories and current song to a new PlayableItemPlayer.
 */
package app.player2

import app.api.ApiManagerHolder
import app.core.AnalyticsTracker
import app.core.ApiClient
import app.core.LikeSyncManager
import app.core.MediaRepositories
import app.core.PlayableItemPlayer
import app.core.SessionManager
import app.core.applySchedulers
import app.core.compose
import app.core.composeWithDrmRetry
import app.player.PlayerController
import app.player.RepeatMode
import com.lorvinix.lorvinix.model.domain.Bulletin
import com.lorvinix.lorvinix.model.domain.ClapAvailability
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single
import javax.inject.Inject

class PlayerPresenter @Inject constructor(
    apiManager: ApiClient,
    private val currentUserManager: SessionManager,
    eventTracker: AnalyticsTracker,
    private val playableItemRepository: MediaRepositories,
    private val playbackManager: PlayerController,
    userLikedItemsManager: LikeSyncManager
) : ApiManagerHolder(apiManager), PlayerActions {

    /**
     * Read live from the controller on each access, so it always matches what is playing now.
     */
    override val currentSong: Song?
        get() = playbackManager.currentSong

    override fun isLoggedIn(): Boolean = currentUserManager.isLoggedIn()

    override fun pause() {
        playbackManager.pause()
    }

    override fun play() {
        playbackManager.play()
    }

    override fun playNext() {
        playbackManager.next()
    }

    /**
     * The player state shown to callers is the controller's queue order.
     */
    override val playerState: RepeatMode
        get() = playbackManager.queueOrder

    override fun playPrevious() {
        playbackManager.previous()
    }

    override fun togglePlayback() {
        playbackManager.togglePlayback()
    }

    override fun seekTo(positionMs: Long) {
        playbackManager.seekTo(positionMs)
    }

    override fun fetchBulletin(id: String): Single<Bulletin> {
        // Unlike the clap check, this chain adds composeWithDrmRetry between scheduling and the
        // final compose.
        return apiManager.fetchBulletins(id)
            .applySchedulers()
            .composeWithDrmRetry()
            .compose()
    }

    override fun addPlaylistItems(playlist: Playlist?) {
        // A null playlist ends the call with nothing done.
        val safePlaylist = playlist ?: return
        // Builds a new PlayableItemPlayer for each call and starts it from the current song, which
        // may be null.
        PlayableItemPlayer(apiManager, safePlaylist, playableItemRepository).playItem(currentSong)
    }

    override fun fetchClapAvailability(id: String): Single<ClapAvailability> {
        return apiManager.fetchClapAvailability(id)
            .applySchedulers()
            .compose()
    }
}
