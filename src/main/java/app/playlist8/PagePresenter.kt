/*
 * Creates a new playlist and reports progress and failure on the ContentView. setPlayableItem
 * stores an item beforehand. createPlaylist sends the name and a public flag as multipart bodies
 * through the repository's API endpoint, maps the reply to a Playlist and passes it to
 * ResultHandler. The subscription is registered with the presenter through addTo. The injected
 * CurrentUserManager is not used in the code shown.
 */
package app.playlist8

import app.R
import app.content.ContentView
import app.core.CurrentUserManager
import app.core.applySchedulers
import app.core.handleApiError
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.profile.CurrentUserRepository
import app.rx.SingleComposer
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import app.presenter2.ResultHandler
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.apache.commons.lang3.BooleanUtils

class PagePresenter @Inject constructor(
        val view: ContentView,
        val interactor: CurrentUserRepository,
        currentUserManager: CurrentUserManager)
    : BasePresenter<ContentView>(), CreatePlaylistPresenter {

    /**
     * Renaming the setter avoids a JVM signature clash: the property's default setter
     * setPlayableItem(PlayableItem?) would have the same signature as the interface override
     * below.
     */
    @set:JvmName("assignPlayableItem")
    var playableItem: PlayableItem? = null

    override fun setPlayableItem(playableItem: PlayableItem) {
        this.playableItem = playableItem
    }
    
    /**
     * The request sends "public" as the inverse of isPrivate, so isPrivate = false sends "true"
     * and isPrivate = true sends "false". The two trailing nulls fill the endpoint's remaining
     * parameters.
     */
    override fun createPlaylist(playlistName: String, isPrivate: Boolean) {
        // Both subscribe branches call hideBlockingProgress, so the indicator clears whether the request
        // succeeds or fails.
        view.showBlockingProgress()
        // the shared helper applies the common compose transformer
        SingleComposer.compose(
                interactor.apiManager.endpoint.createNewPlaylist(
                        playlistName.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                        BooleanUtils.toString(!isPrivate, "true", "false")
                                .toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                        null,
                        null)
                        .applySchedulers()
                        .map { Playlist(it) }
                        .handleApiError(),
                "compose(...)")
                .subscribe({
                    view.hideBlockingProgress()
                    // Counts the new playlist and adds the pending item to it, if any.
                    ResultHandler(this, 18)(it)
                }, {
                    // Every error, whatever its cause, ends in the same create_new_playlist_failed
                    // message once progress is hidden.
                    view.hideBlockingProgress()
                    view.showMessage(R.string.create_new_playlist_failed)
                })
                .addTo(this)
    }
}
