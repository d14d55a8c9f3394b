/*
 * Contract for handling a selected song within the presenter lifecycle.
 */
package app.presenter3

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Song

interface SongActionContract : Lifecycle2 {
    fun onSongSelected(song: Song)
}
