/*
 * Contract through which a presenter pushes artist rows, featuring users, a single user and
 * followers.
 */
package app.ui2

import app.edit.ArtistUserAdapter
import app.featuring.FeaturingUser

interface UserListView {
    fun showArtists(list: List<ArtistUserAdapter.ArtistAdapterItem>)
    fun showUsers(list: List<FeaturingUser>)
    fun showUser(user: FeaturingUser)
    fun showFollowers(users: List<FeaturingUser>)
}
