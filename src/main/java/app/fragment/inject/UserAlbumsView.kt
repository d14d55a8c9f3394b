/*
 * Screen contract for a user's album list that can also open an album.
 */
package app.fragment.inject

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.Album

interface UserAlbumsView : SimpleListView<Album> {
    fun openAlbum(album: Album)
}
