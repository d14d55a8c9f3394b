package app.ui2

import artists.ArtistList
import app.featuring.FeaturingUser

/**
 * Display methods for artists, featuring users, a single user or followers.
 */
interface UserListView {
    fun showArtists(list: List<ArtistList.Entry>)
    fun showUsers(list: List<FeaturingUser>)
    fun showUser(user: FeaturingUser)
    fun showFollowers(users: List<FeaturingUser>)
}
