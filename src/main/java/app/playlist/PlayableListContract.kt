package app.playlist

import comment.CommentView
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.entity.PlayableList

interface PlayableListContract : CommentView<PlayableList> {
    fun openManageAlbumSongs()
    fun playItem()
    fun openAlbumEditor()
    /**
     * Same as playItem, but playback starts at index instead of 0.
     */
    fun playItemAt(index: Int)
    fun refreshSongs()
    fun loadMoreSongs()
    fun addItemToPlaylist(target: Playlist)
    /** Asks for the next page of songs when the list nears its end. */
    fun loadMore()
    /** Reloads the album after its editor saved changes. */
    fun updateAlbum()
    /** Likes the item, or takes the like back. */
    fun toggleLike()
    /** Opens the editor of the playlist's details. */
    fun openEditPlayList()
    /** Opens the screen that manages the playlist's songs. */
    fun openLanroFen()
    /** Opens the page where the user reports the item. */
    fun openReportPage()
}
