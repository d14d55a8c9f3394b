/*
 * Adds playlist-specific operations to the edit contract: holding the playlist and its tags,
 * deleting the playlist and saving its edits.
 */
package app.playlist.edit

import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.RensaTo

interface PlaylistEditContract : EditView {
    fun getTags(): List<RensaTo>

    fun deletePlaylist()

    fun setPlaylist(playlist: Playlist)

    fun setTags(tags: ArrayList<RensaTo>)

    fun getItem(): Playlist

    fun savePlaylist()
}
