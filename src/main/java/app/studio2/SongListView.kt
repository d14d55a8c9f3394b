/*
 * Song-list screen contract: accept a song list and expose its list widget.
 */
package app.studio2

import com.lorvinix.lorvinix.utils.ui_component.DataListView
import com.lorvinix.lorvinix.model.domain.Song

interface SongListView {
    fun showSongs(songs: List<Song>)

    val songsDataListView: DataListView
}
