/*
 * Declares the calls a view makes on the album song manager: toggling, marking and restoring
 * removals, paging in songs, and applying changes.
 */
package app.album.ui

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Song

interface ManageAlbumSongsContract : Lifecycle2 {
    fun onSongToggled(song: Song, checked: Boolean)
    fun applyChanges()
    fun setAlbumId(albumId: String)
    fun addSongs(songs: ArrayList<Song>)
    fun restoreSongs()
    fun setSongs(songs: ArrayList<Song>)
    fun clearSavedSongs()
    fun markSelectedForRemoval()
    fun resetSongs()
    fun onAlbumOpened()
}
