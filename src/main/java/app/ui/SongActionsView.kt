/*
 * Operations a song-actions screen exposes so the code controlling it can handle playback,
 * navigation, analytics, loading states, messages and dialogs without touching views.
 */
package app.ui

import comment.CommentDeferredAction as CommentAction
import venue.DeferredAction as VenueAction
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User

interface SongActionsView {
    fun onLoadFinished()
    fun trackEvent(name: String, properties: Map<String, String>)

    fun copyToClipboard(message: String)
    fun playSong(song: Song)
    fun showTitle(songTitle: String)
    fun showUserProfile(user: User)
    fun openUrl(url: String)
    fun dismissSheet()

    fun showProgress()
    fun hideLoading()

    /**
     * Takes one deferred action of each kind; the import aliases tell the venue and comment types
     * apart.
     */
    fun showDialog(venueAction: VenueAction, commentAction: CommentAction)
    fun showMessage(message: String)
    fun showError(message: String)
    fun finishView()

    fun refreshContent()
    fun showEmpty()
}
