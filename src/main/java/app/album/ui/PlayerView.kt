package app.album.ui

import app.mvp.Lifecycle2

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
}
