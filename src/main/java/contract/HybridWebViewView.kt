package contract

import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import comment.CommentDeferredAction
import venue.DeferredAction

/**
 * The hybrid web view screen: a web page of the service with the native actions that the page can
 * ask for (profiles, songs, pickers, dialogs).
 */
interface HybridWebViewView {
    fun getTrackingName(): String

    /** Reloads the page shown. */
    fun refreshContent()

    fun showProgress()

    fun showUserProfile(user: User)

    /** Opens the page at [url] over this one. */
    fun showMessage(url: String)

    /** Shows [token] as the page title. */
    fun showTitle(token: String)

    fun showEmpty()

    /** The page asked for images: the image picker opens. */
    fun dismissSheet()

    fun openImagePicker()

    /** The page at [url] failed to load. */
    fun showError(url: String)

    /** The page asked for an action that needs nothing from this screen. */
    fun onNoOp()

    fun finishView()

    /** Loads [reloadURL] in place of the page shown. */
    fun openUrl(reloadURL: String)

    fun playSong(song: Song)

    /** Asks before [confirmed] runs; [cancelled] runs when the user declines. */
    fun showDialog(confirmed: DeferredAction, cancelled: CommentDeferredAction)

    /** Loads [url] with the headers the service expects. */
    fun trackEvent(url: String, additionalHttpHeaders: Map<String, String>)

    fun onFileChooser()

    fun openFileChooser(mime: String)
}
