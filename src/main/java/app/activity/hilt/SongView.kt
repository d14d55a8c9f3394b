/*
 * Declares screen callbacks for showing a Song and hiding progress.
 */
package app.activity.hilt

import com.lorvinix.lorvinix.model.domain.Song

interface SongView {

    fun showSong(song: Song)
    fun hideProgress()
}
