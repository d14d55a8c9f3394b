/*
 * Declares the presenter side of a playlist song editor: loading the playlist's songs in pages,
 * selecting and removing songs, undoing a removal through cached pages, detecting changes and
 * saving the result.
 */
package app.playlist6

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.PlaylistSong

interface PlaylistSongsContract : Lifecycle2 {

    fun setPlaylist(playlist: Playlist)
    fun getPlaylist(): Playlist
    fun startPagination()
    fun updatePlaylistSongs()
    fun setSongs(items: ArrayList<PlaylistSong>)
    fun reset()

    fun onSongSelectionChanged(playlistSong: PlaylistSong, selected: Boolean)
    fun removeSelectedSongs()
    fun hasChanges(): Boolean

    fun showCachedPage(page: Int)
    fun removeCachedPage(page: Int)
}
