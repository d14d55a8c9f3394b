package app.album.ui

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Song

/**
 * Calls the song player screen makes on its presenter.
 */
interface PlayerView : Lifecycle2 {
    fun setFromPage(fromPage: String)
    fun togglePlayPause()
    fun onSeek(position: Long)
    fun pausePlayback()
    fun loadSongDetails(songId: String)
    fun updatePlayerControls()

    /** The status bar's button (shown for blocked, hidden and scheduled songs). */
    fun onStatusBarButtonClick(song: Song)

    /** The toolbar's edit action. */
    fun onToolbarActionClick(song: Song)
}
