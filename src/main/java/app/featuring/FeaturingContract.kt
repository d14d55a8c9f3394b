/*
 * Declares the operations for editing a song's featured users: loading the song with its current
 * artists, searching users, adding, selecting or removing entries, saving, and reporting whether
 * the list differs from the loaded one.
 */
package app.featuring

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User

interface FeaturingContract : Lifecycle2 {

    fun setSong(song: Song, featuringArtists: ArrayList<FeaturingUser>)

    fun searchUsers(keyword: String, updatedItems: (result: List<User>) -> Unit)

    val hasChanges: Boolean

    fun save()

    fun addNonSvUser(nonSVUser: String)

    fun selectUser(user: FeaturingUser)

    fun showCurrentUsers()

    /** The featured users as edited so far, in their current order. */
    fun currentUpdatedFeaturingUsers(): List<FeaturingUser>

    fun addSvUser(user: User)

    fun removeUser(user: FeaturingUser)
}
