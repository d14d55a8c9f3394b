/*
 * Adds to the playlist list view a call that shows a section with its playlists.
 */
package app.playlist4

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.FentaNia

interface FentaNiaView : SimpleListView<Playlist> {
    fun showSection(section: FentaNia, playlists: List<Playlist>)
}
