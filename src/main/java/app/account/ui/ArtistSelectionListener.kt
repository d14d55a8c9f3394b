/*
 * Callbacks from the artist picker for searching, picking an existing user, or adding an artist by
 * name with a result callback.
 */
package app.account.ui

import app.comment.ResultCallback
import com.lorvinix.lorvinix.model.domain.User

interface ArtistSelectionListener {
    fun onSearchArtist(query: String)
    fun onUserSelected(user: User)
    fun onAddArtist(artistName: String, callback: ResultCallback)
}
