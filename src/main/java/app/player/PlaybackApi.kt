package app.player

import com.lorvinix.lorvinix.model.domain.PlayerItem
import com.lorvinix.lorvinix.model.domain.Song
import kotlinx.coroutines.flow.StateFlow

/**
 * The player's queue and transport, as PlaybackManager drives it. PlaybackController implements
 * it over the media engine; positions are in milliseconds.
 */
interface PlaybackApi : Playable {

    fun stopPlayback()

    fun skipToNext()

    fun previous()

    fun release()

    fun seekTo(msec: Long)

    fun getPlayerItems(): List<PlayerItem>

    /** Null while no queue mode has been chosen. */
    fun getPlayWhenReady(): Boolean?

    fun setPlayMode(queueType: PlayMode)

    fun getPlayMode(): PlayMode

    fun setShuffleEnabled(shuffleModeEnabled: Boolean)

    fun setShuffleMode(mode: ShuffleMode)

    fun getShuffleMode(): ShuffleMode

    fun setRepeatMode(mode: RepeatMode)

    fun getRepeatMode(): RepeatMode

    fun setItemEnabled(index: Int, shuffleModeEnabled: Boolean)

    fun clearMediaItems()

    fun getCurrentSong(): Song?

    /** The id of the song now playing, or an empty string when there is none. */
    fun getCurrentSongId(): String = getCurrentSong()?.id.orEmpty()

    fun setQueue(list: List<Song>)

    fun getQueue(): ArrayList<Song>

    fun addSongs(list: ArrayList<Song>)

    /** Puts the songs in front of the queue, in their order. */
    fun addSongsToTop(songs: List<Song>)

    fun playNext(song: Song)

    /** Prepares the current queue again, as after a lost connection. */
    fun reload()

    fun getAudioOutput(): String

    fun getPlayerState(): StateFlow<PlayerState>
}
