/*
 * Drives the playlist edit screen. Each edit is stored as a pending field that stays null while it
 * matches the loaded playlist. On save, the pending fields and an optional base64 image go out in
 * one request, with unchanged fields sent as null. setPlaylist must run before anything that reads
 * playlist. Requests run as Rx singles whose subscriptions are registered with this presenter
 * through addTo.
 */
package app.playlist.edit

import app.account.CallbackDispatcher
import app.account.ConsumerAdapter
import app.account.FunctionConsumer
import app.feed.FunctionAdapter
import android.util.Base64
import app.presenter2.ActionHandler
import app.presenter2.ApiResultMapper2
import app.presenter2.EventConsumer
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.RensaTo
import com.lorvinix.lorvinix.model.entity.requestbody.PlaylistInfo
import app.core.ApiClient
import app.core.PlaylistRepository
import app.core.ResponseStringMapper
import app.core.SessionManager
import app.core.composeSingle
import app.core.composeWithDrmRetry
import core.subscribeOnMainThread
import app.lifecycle.addTo
import app.lifecycle.unwrapResponse
import retrofit2.Response
import app.presenter2.ResponseMapper3
import app.playback2.PlaybackCallbacks
import app.player.ConsumerDelegate
import app.player.DispatchFunction
import app.player.FunctionConsumer2
import app.presenter.LambdaDispatcher
import screens.PlaylistEditScreen
import app.support.ImageUtils
import app.ui.DispatchConsumer
import javax.inject.Inject

class PlaylistEditPresenter @Inject constructor(
    val editView: PlaylistEditScreen,
    private val apiManager: ApiClient,
    private val playlistRepository: PlaylistRepository,
    val currentUserManager: SessionManager
) : BaseEditPresenter(editView), PlaylistEditContract {

    /**
     * The setter is renamed because its JVM signature would clash with the setPlaylist override;
     * reading the property before it is assigned throws UninitializedPropertyAccessException.
     */
    @set:JvmName("assignPlaylist")
    lateinit var playlist: Playlist

    /**
     * Null means the tags were not edited, and getTags then falls back to the playlist's own tags.
     */
    private var tags: List<RensaTo>? = null

    /**
     * Null means visibility is unchanged; otherwise it holds the requested new value.
     */
    private var visibilityChange: Boolean? = null

    override fun getTags(): List<RensaTo> {
        return this.tags?: this.playlist.tags
    }

    override fun deletePlaylist() {
        // playlist.id!! throws before any request is made if the playlist has no id.
        apiManager.endpoint.deletePlaylist(playlist.id!!)
            .map(FunctionAdapter(6, ResponseMapper3(12)))
            .subscribeOnMainThread().composeSingle().composeWithDrmRetry()
            .subscribe(FunctionConsumer(13, ActionHandler(this, 7)),
                ConsumerAdapter(18, CallbackDispatcher(this, 11)))
            .addTo(this)
    }

    override fun getView(): PlaybackCallbacks {
        return editView
    }

    override fun setName(name: String) {
        // Example: with the playlist named "Road", setName("Road") clears the pending rename and
        // setName("Trip") stores "Trip".
        newName = if (playlist.name != name) name else null
    }

    override fun hasPendingChanges(): Boolean {
        // Introduction is never compared with the current description, so any setIntroduction call
        // counts as a change, even with the same text.
        return imageUri != null || newName != null || visibilityChange != null || introduction != null || tags != null
    }

    override fun setPlaylist(playlist: Playlist) {
        // Assigned before the view is notified and the cached playlist is loaded, so later reads
        // of playlist find it set.
        this.playlist = playlist
        editView.onItemFinished(playlist)
        playlistRepository.getCachedPlaylist(playlist.id).composeSingle()
            .composeWithDrmRetry()
            .subscribe(EventConsumer(LambdaDispatcher(this, 9), 12),
                FunctionConsumer2(9, DispatchFunction(this, 5)))
            .addTo(this)
    }

    override fun setTags(tags: ArrayList<RensaTo>) {
        // The caller's list is stored as given and marks tags as pending; tags without names are
        // filtered out only at save.
        this.tags = tags
    }

    override fun setPublic(isPublic: Boolean) {
        // Example: for a public playlist, setPublic(true) stores null and setPublic(false) stores
        // false; the view receives !isPublic on every call.
        visibilityChange = if (isPublic != playlist.isPublic) isPublic else null
        editView.setPlaying(!isPublic)
    }

    override fun showDescription() {
        // Shows the pending introduction first, then the playlist's description, then an empty
        // string.
        editView.showMessage(introduction?: playlist.description?: "")
    }

    override fun getItem(): Playlist {
        return playlist
    }

    override fun savePlaylist() {
        // Buffering starts before the image encoding, which runs on the calling thread.
        editView.setBuffering(true)

        var imageBase64: String? = null
        val playlistId: String = playlist.id!!
        // The pending fields are copied into locals so the request uses their values as of this
        // call.
        val newName: String? = newName
        val visibilityChange: Boolean? = visibilityChange
        val introduction: String? = introduction

        // Try to get base64 encoding of imageUri
        if (imageUri != null) {
            // If compressing or reading the image fails, the error is printed and the save goes on
            // without an image.
            try {
                val source = ImageUtils.compressImageToStream(this.apiManager.context!!,
                    imageUri!!)
                val imageFileBytes = ImageUtils.readAllBytes(source)
                // Base64.DEFAULT inserts line breaks every 76 characters.
                imageBase64 = if (imageFileBytes != null) Base64.encodeToString(imageFileBytes, Base64.DEFAULT) else null
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        // Null if tags were not edited. Otherwise only the names that are not null are sent; for
        // example tags named a, null and b give ["a", "b"]. An edited list with no named tags is
        // sent as an empty list, not null.
        val tags = if (this.tags != null) {
            this.tags!!.filter {
                it?.name != null
            }.map {
                it.name!!
            }
        } else null

        // The playlist id is passed both as the first argument and inside the body.
        apiManager.endpoint.changePlaylistInfo(
            playlistId,
                PlaylistInfo(playlistId, newName,
                        imageBase64, visibilityChange, introduction, tags)
        ).map<Response<Playlist>>(ResponseStringMapper(4, ApiResultMapper2(16))).unwrapResponse()
            .subscribeOnMainThread().composeSingle().composeWithDrmRetry()
            .subscribe(ConsumerDelegate(18, app.presenter2.CallbackDispatcher(this, 11)),
                DispatchConsumer(CallbackDispatcher(this, 11), 7))
            .addTo(this)
    }

    /** The same check as a resume: confirm unsaved changes, or close. */
    override fun showCurrentState() = onResume()

    /**
     * Pending changes lead to onPlaybackStarted; otherwise showPlayableItem(null) is called, as in
     * the base onSaveClicked.
     */
    override fun onResume() {
        if (hasPendingChanges()) {
            editView.onPlaybackStarted()
        } else {
            editView.showPlayableItem(null)
        }
    }
}
