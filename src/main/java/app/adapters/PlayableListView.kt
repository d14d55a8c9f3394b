/*
 * Declares what a playable list detail screen does beyond ActivityCallbacks: showing songs and the
 * header, switching empty, retry and introduction states, opening album and playlist editors or
 * song pickers, and offering the add-to-playlist dialog.
 */
package app.adapters

import app.activity2.ActivityCallbacks
import app.display.PlayableListItem
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song

interface PlayableListView : ActivityCallbacks {
    fun showSongs(songs: List<Song>)
    fun openAlbumEditor(album: Album)
    fun openManageAlbumSongs(album: Album)
    fun openEditPlaylist(playlist: Playlist)
    fun openLanroFen(playlist: Playlist)
    fun clearSongs()
    fun setRetryVisible(visible: Boolean)
    fun showEmptyState()
    fun showPlaylistDialog(songIds: List<String>)
    fun showAddToPlaylist(songIds: List<String>)
    fun showPlayableItem(item: PlayableListItem)
    fun hideIntroduction()
    fun hideError()
    fun resetHeader()
}
