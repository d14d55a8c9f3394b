/*
 * Calls a presenter makes on the playlist sheet: reaching its list, pushing rows, and asking the
 * user to confirm before acting on a playlist.
 */
package app.account.ui

import app.playlist.AddToPlaylistAdapter
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.utils.ui_component.DataListView

interface PlaylistSheetView {
    fun getPlaylistList(): DataListView

    fun showPlaylistItems(playlistItemList: List<AddToPlaylistAdapter.PlaylistRow>)

    fun confirmRemoveSongs(existCount: Int, playlist: Playlist)

    fun confirmDeletePlaylist(playlist: Playlist)
}
