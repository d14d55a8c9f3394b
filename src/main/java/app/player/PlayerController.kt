/*
 * Playback contract made of read-only state and commands. The state covers the current song,
 * queue, modes, play status and a state flow. The commands start songs, albums, playlists or queue
 * positions, edit the queue and drive play, pause, skip and seek.
 */
package app.player

import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayerItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import kotlinx.coroutines.flow.StateFlow

interface PlayerController {

    /**
     * A StateFlow always holds a current value, so a new collector receives the latest state at
     * once.
     */
    val playerStateFlow: StateFlow<PlaybackState>

    val playbackState: PlayRequest
    val queueOrder: RepeatMode
    val shuffleMode: ShuffleMode
    val repeatMode: ShuffleMode
    val queue: List<PlayerItem>
    val currentSong: Song?
    val currentSource: String
    val isPlaying: Boolean

    val songs: List<Song>

    fun playSong(song: Song, withReport: Boolean)
    fun playSongNext(song: Song)

    fun playAlbum(album: Album, position: Int)
    fun playPlaylist(playlist: Playlist, position: Int, shuffle: Boolean)

    fun playSongs(songs: ArrayList<Song>, songPos: Int)
    fun playQueueItem(pos: Int, userEdited: Boolean)
    fun removeSong(songSong: Song)
    fun clearQueue()
    fun stopPlayback()
    fun release()

    /**
     * Both take lists of any element type, and the implementation decides which elements it
     * accepts.
     */
    fun setQueue(insertableSongs: List<*>)
    fun insertSongs(pos: Int, insertSongs: List<*>)

    fun play()
    fun pause()

    /** Plays when paused and pauses when playing. */
    fun togglePlayback()

    /** Turns shuffle on when it is off and off when it is on; returns the new mode. */
    fun shuffleQueue(): ShuffleMode
    fun next()
    fun previous()
    fun seekTo(milliseconds: Long)
    fun restart()
    fun reset()
}
