package app.player

import com.lorvinix.lorvinix.model.domain.Song
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The media engine under the player: it holds the media items of the queue and reports its
 * connection status. MediaPlayerEngine implements it over a Media3 controller; positions are in
 * milliseconds.
 *
 * PlaybackController drives the engine under the names below the engine's own methods; each of
 * those forwards to the engine method that does that work.
 */
interface PlayerEngine : Playable {

    val state: StateFlow<PlayerStatus>

    fun release()

    fun seekTo(pos: Long)

    fun getPosition(): Long

    fun setQueue(songs: List<Song>)

    fun insertSong(index: Int, song: Song)

    fun replaceSong(index: Int, song: Song)

    fun removeSong(index: Int)

    fun addSong(song: Song)

    fun addSongs(songs: List<Song>)

    fun addAllSongs(songs: List<Song>)

    fun addToQueue(songs: ArrayList<Song>)

    fun stop()

    fun addListener(listener: PlayerEngineListener)

    fun skipNext()

    fun setRepeatMode(repeatMode: RepeatMode)

    /** The connection status, from Loading to Initialized, or Idle once disconnected. */
    fun observeStatus(): Flow<PlayerStatus> = state

    /** Connects the media controller; the engine names this stop(). */
    fun connect() = stop()

    /** Seeks to the start of the item at index; the engine names this removeSong(). */
    fun seekToIndex(index: Int) = removeSong(index)

    /** Rebuilds the queue around the item now playing; the engine names this addAllSongs(). */
    fun replaceQueue(songs: List<Song>) = addAllSongs(songs)

    /** Puts the songs in front of the queue, in their order, each through insertSong(). */
    fun addSongsToTop(songs: List<Song>) = songs.forEachIndexed(::insertSong)

    fun setListener(listener: PlayerEngineListener) = addListener(listener)
}
