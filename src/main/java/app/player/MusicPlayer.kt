/*
 * Extends Playable with index-based queue editing, seeking, repeat mode, listeners and a StateFlow
 * of the current, possibly null, PlayerState.
 */
package app.player

import com.lorvinix.lorvinix.model.domain.Song
import kotlinx.coroutines.flow.StateFlow

interface MusicPlayer : Playable {

  val state: StateFlow<PlayerState?>
  val position: Long

  fun replaceSong(index: Int, song: Song)

  fun insertSong(index: Int, song: Song)

  fun removeSong(index: Int)

  fun seekTo(position: Long)

  fun setRepeatMode(repeatMode: RepeatMode)

  fun addToQueue(songs: ArrayList<Song>)

  fun addListener(listener: PlayerEngineListener)
  fun addSong(song: Song)
  fun addAllSongs(songs: List<Song>)
  fun setQueue(songs: List<Song>)
  fun addSongs(songs: List<Song>)
  fun stop()
  fun skipNext()
  fun release()
}
