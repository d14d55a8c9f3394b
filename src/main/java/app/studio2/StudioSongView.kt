package app.studio2

import com.lorvinix.lorvinix.model.domain.Song

interface StudioSongView {

    fun showError()

    fun showSong(song: Song)

    /**
     * The fragment treats this as seconds and drops any fraction.
     */
    fun updateProgress(progress: Float)

    fun showPlayIcon()
    fun showPauseIcon()

    fun hideToolbarAction()
    fun showToolbarAction()

    fun notifySingleSongDataUpdated()
    fun notifyAlbumDataUpdated()
    fun notifyMusicDataUpdated()

    /** Opens the song editor; its result reloads the song. */
    fun openSongEditor(song: Song)

    /** Leaves the song's page, for the page it was opened from. */
    fun closePage()
}
