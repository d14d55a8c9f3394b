/*
 * View contract for showing loading, errors, and each song added or removed.
 */
package app.presenter2

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Song

interface SongListView : Lifecycle2 {
    fun showLoading()
    fun showSongAdded(song: Song)
    fun showError()
    fun showSongRemoved(song: Song)
}
