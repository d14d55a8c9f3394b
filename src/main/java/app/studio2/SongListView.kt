package app.studio2

import app.ui.listener.ListActions
import com.lorvinix.lorvinix.model.domain.Song

interface SongListView {
    fun showSongs(songs: List<Song>)

    /**
     * StudioAlbumSinglesFragment backs this with a lateinit that is readable only after
     * onViewCreated.
     */
    val songsDataListView: ListActions
}
