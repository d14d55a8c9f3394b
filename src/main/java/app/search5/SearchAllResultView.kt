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

    // The presenter's forms of the members above.
    fun updateSongsLoadState(state: LoadState) = updateSongState(state)
    fun updateUsersLoadState(state: LoadState) = updateUserState(state)
    fun updatePlaylistsLoadState(state: LoadState) = updatePlaylistState(state)
    fun updateUsers(users: List<User>) = showUsers(users)
    fun resetSearchResults() = clearAdapters()

    /** Every section came back empty: showContent shows the no-content view and hides the sections. */
    fun showEmptyView() = showContent()

    /** showNoContent hides the no-content view. */
    fun hideEmptyView() = showNoContent()
}
