package app.player

import app.blocklist.RepositoryResult
import app.playback4.PlaybackQueue
import com.lorvinix.lorvinix.model.domain.PlayerItem
import com.lorvinix.lorvinix.model.domain.Song

/**
 * Fetches the song by id and replaces it at [index] in the playback queue.
 */
class SongUpdateCoroutine(
    private val manager: PlaybackController,
    private val song: Song,
    private val index: Int
) {

    /**
     * On failure the error is only printed, and neither the stored queue nor the player changes.
     */
    suspend fun invoke() {
        val result = manager.songRepository.getSong(song.id)
        when (result) {
            is RepositoryResult.Success -> {
                val newSong = result.data

                // Replace the song of the item at index in the stored player items
                while (true) {
                    val oldValue: List<PlayerItem> = manager.playerQueue.playerItemsState.value
                    // The list is rebuilt from the latest value on each pass, with normalize
                    // run again on it.
                    val newValue: List<PlayerItem> = PlaybackQueue.normalize(
                        oldValue
                            .mapIndexed { i: Int, item: PlayerItem ->
                                if (i == index) item.copy(song = newSong) else item
                            }
                    )
                    // If we ever have 2 updates at the same time, this will prevent one to override another.
                    if (manager.playerQueue.playerItemsState.compareAndSet(oldValue, newValue)) {
                        break
                    }
                }
                // The player is updated only after the stored queue has taken the new song.
                manager.player.replaceSong(index, newSong)
            }
            is RepositoryResult.Failure -> result.error.printStackTrace()
        }
    }
}
