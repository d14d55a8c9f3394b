/*
 * Declares what a user-profile presenter offers: loading each section of a bound user's profile,
 * playing an album or one track within a queue, and opening a chosen user's profile.
 */
package app.merchandise3

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.User

interface UserProfileContract: Lifecycle2 {
    fun loadFeaturedSongs()
    fun loadUserSongs()
    fun loadUserAlbums()
    fun loadLikedSongs()
    fun loadUserPlaylists()
    fun loadUserFollowState()
    fun playAlbum(album: Album)
    fun playTrackInList(clickedItem: PlayableItem, queue: List<PlayableItem>)
    fun setUser(user: User)
    /** Loads the five sections of the bound user again. */
    fun reload()
    fun showUserProfile(user: User)
}
