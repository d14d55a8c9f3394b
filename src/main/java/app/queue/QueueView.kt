/*
 * Queue actions on top of Lifecycle2: playing by position, selecting a song, and reading the
 * shuffle mode.
 */
package app.queue

import app.mvp.Lifecycle2
import app.player.ShuffleMode
import com.lorvinix.lorvinix.model.domain.Song

interface QueueView : Lifecycle2 {
    fun playItem(position: Int)
    fun onSongSelected(song: Song)

    fun getShuffleMode(): ShuffleMode
}
