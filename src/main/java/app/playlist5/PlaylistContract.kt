/*
 * Lists the playlist operations a screen can ask for: loading the user's own and subscribed
 * playlists by page, and starting playback.
 */
package app.playlist5

import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import io.reactivex.Single

interface PlaylistContract {
    fun loadSelfPlaylists(page: Int, pageSize: Int): Single<Page<Playlist>>
    fun playPlaylist(playlist: Playlist)
    /**
     * Items may be a mix of songs, albums and playlists.
     */
    fun playItems(items: ArrayList<PlayableItem>)
    fun loadSubscribedPlaylists(page: Int, pageSize: Int): Single<Page<Playlist>>
}
