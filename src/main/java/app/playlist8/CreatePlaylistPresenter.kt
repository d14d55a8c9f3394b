/*
 * Presenter contract tied to Lifecycle2: store a PlayableItem, then create a playlist from a name
 * and a privacy flag.
 */
package app.playlist8

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.PlayableItem

interface CreatePlaylistPresenter : Lifecycle2 {
    fun setPlayableItem(playableItem: PlayableItem)
    fun createPlaylist(playlistName: String, isPrivate: Boolean)
}
