/*
 * Operations the playlist sheet calls on its presenter.
 */
package app.presenter2

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Playlist

interface AddToPlaylistView : Lifecycle2 {

    fun selectPlaylist(playlist: Playlist)
    fun loadMore()
    fun setSongIds(songIds: ArrayList<String>)
    fun reset()

}
