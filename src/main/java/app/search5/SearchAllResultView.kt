package app.search5

import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User

/**
 * This is the contract the presenter drives: one list setter and one load-state setter per
 * section, plus the content toggles.
 */
interface SearchAllResultView {

    fun showSongs(songs: List<Song>)
    fun showPlaylists(playlists: List<Playlist>)
    fun showContent()
    fun showNoContent()
    fun showUsers(users: List<User>)

    fun updateSongState(state: LoadState)
    fun updateUserState(state: LoadState)
    fun updatePlaylistState(state: LoadState)
    fun clearAdapters()
}
