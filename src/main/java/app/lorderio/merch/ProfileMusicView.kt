/*
 * The contract through which the presenter drives the profile music screen. Each set*State call
 * chooses what one section shows for a LoadState, and the matching show* call supplies its items.
 * The rest toggle the liked banner and the empty view, or open screens. It extends UserListener,
 * so the same view also takes user refreshes.
 */
package app.lorderio.merch

import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import app.support.LoadState

interface ProfileMusicView : UserListener {

    fun showLikedCount(count: Int, user: User)

    fun hideLikedSongBanner()

    fun openEmptyAction()

    fun showLikedSongs(songs: List<Song>)

    fun openUserProfile(user: User)

    fun setSongsState(state: LoadState)

    /**
     * The profile fragment puts these songs in its favorites list.
     */
    fun playSongs(songs: List<Song>)

    fun setFavoritesState(state: LoadState)

    fun showEmptyState()

    fun showContent()

    fun setPlaylistsState(state: LoadState)

    fun showPlaylists(playlists: List<Playlist>)

    fun setAlbumsState(state: LoadState)

    fun showAlbums(albums: List<Album>)

    fun setSongListState(state: LoadState)

    fun showTopSongs(songs: List<Song>)

    /** A section failed to load. */
    fun showGenericErrorMessage()

}
