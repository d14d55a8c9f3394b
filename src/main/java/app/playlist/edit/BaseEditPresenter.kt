/*
 * Base for edit presenters. Pending edits live in nullable fields, where null means "unchanged".
 * Save and resume are routed to the view depending on hasPendingChanges, which each subclass
 * supplies along with the view.
 */
package app.playlist.edit

import android.net.Uri
import mvp.BasePresenter
import app.playback2.PlaybackCallbacks

abstract class BaseEditPresenter(view: PlaybackCallbacks) : BasePresenter<PlaybackCallbacks>(), EditView {

    @JvmField
    var introduction: String? = null

    @JvmField
    var newName: String? = null

    @JvmField
    var imageUri: Uri? = null

    abstract fun hasPendingChanges(): Boolean

    abstract fun getView(): PlaybackCallbacks

    override fun setIntroduction(introduction: String) {
        this.introduction = introduction
    }

    override fun setImage(uri: Uri?) {
        // A null uri is ignored, so an image chosen earlier stays pending.
        if (uri != null) {
            getView().loadVideoUri(uri)
            imageUri = uri
        }
    }

    /**
     * A subclass that makes showCurrentState call onResume must also override onResume, or the two
     * calls recurse endlessly.
     */
    override fun onResume() = showCurrentState()

    override fun onSaveClicked() {
        if (hasPendingChanges()) {
            getView().onPlaybackStarted()
        } else {
            getView().showPlayableItem(null)
        }
    }
}
