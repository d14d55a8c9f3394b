package app.player

import com.lorvinix.lorvinix.model.domain.PlayerItem
import com.lorvinix.lorvinix.model.domain.Song
import kotlinx.coroutines.flow.StateFlow

/**
 * Player contract for a song queue; positions are in milliseconds.
 */
interface MusicPlayer2 {
    /**
     * Plays or resumes the song.
     */
    fun play()

    fun stopPlayback()

    /**
     * Pauses the playback.
     */
    fun pause()

    fun skipToNext()

    fun previous()

    fun release()

    fun clearQueue()

    fun clearMediaItems()

    /**
     * Seeks to the specified playback position.
     *
     * @param position The position to seek to in milliseconds.
     */
    fun seekTo(position: Long)

    /**
     * Checks if the player is currently playing a song.
     *
     * @return true if the player is playing a song, false otherwise.
     */
    fun isPlaying(): Boolean

    /**
     * Gets the song currently playing, if any.
     */
    fun getCurrentSong(): Song?

    fun getCurrentSongId(): String

    /**
     * Sets the queue of songs to be played.
     *
     * @param songs The list of songs to be set as the queue.
     */
    fun setQueue(songs: List<Song>)

    /**
     * Sets the repeat mode for playback.
     *
     * @param repeatMode The repeat mode to set.
     */
    fun setRepeatMode(repeatMode: RepeatMode)

    /**
     * Gets the current repeat mode for playback.
     *
     * @return The current repeat mode.
     */
    fun getRepeatMode(): RepeatMode

    /**
     * Sets the shuffle mode for playback.
     *
     * @param shuffleMode The shuffle mode to set.
     */
    fun setShuffleMode(shuffleMode: ShuffleMode)
    /**
     * Boolean on/off counterpart of setShuffleMode.
     */
    fun setShuffleEnabled(shuffleMode: Boolean)

    /**
     * Gets the current shuffle mode for playback.
     *
     * @return The current shuffle mode.
     */
    fun getShuffleMode(): ShuffleMode
    /**
     * Nullable, so an implementation can return null instead of false when it has no value to
     * report.
     */
    fun getPlayWhenReady(): Boolean?

    fun getState(): StateFlow<PlayerStatus>
    fun getPlayerItems(): List<PlayerItem>
    fun setItemEnabled(playerItemIndex: Int, enabled: Boolean)
    /**
     * Takes a List here, while addSongs takes an ArrayList.
     */
    fun addSongsNext(songs: List<Song>)
    fun getQueue(): ArrayList<Song>

    fun addSongToQueue(song: Song)

    fun addSongs(songs: ArrayList<Song>)
    fun setPlayMode(playMode: PlayMode)
    fun getPlayMode(): PlayMode
}
