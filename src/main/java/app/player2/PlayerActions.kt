/*
 * Player operations a screen can call: playback control and current song, a login check, and
 * network fetches of bulletins and clap availability as RxJava Singles. PlayerPresenter implements
 * it by delegating to its injected managers.
 */
package app.player2

import app.player.RepeatMode
import com.lorvinix.lorvinix.model.domain.Bulletin
import com.lorvinix.lorvinix.model.domain.ClapAvailability
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.Single

interface PlayerActions {
    val currentSong: Song?
    val playerState: RepeatMode
    fun play()
    fun playNext()
    fun playPrevious()
    fun pause()
    fun togglePlayback()
    fun seekTo(positionMs: Long)
    fun isLoggedIn(): Boolean
    fun fetchBulletin(bulletinId: String): Single<Bulletin>
    fun addPlaylistItems(playlist: Playlist?)
    fun fetchClapAvailability(songId: String): Single<ClapAvailability>
}
