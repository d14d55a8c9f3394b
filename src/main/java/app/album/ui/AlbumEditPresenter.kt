/*
 * Drives the album editor screen. showAlbum wraps the album in an AlbumEditor and picks a status,
 * and that status decides which view sections appear and which request a save makes. Each edit
 * from the view goes into the editor through update, and hasPendingChanges compares the editor's
 * original state with its current one. Save and publish build an UploadAlbum from the editor, and
 * saveAlbum sends it as multipart parts: it creates an album when the status is null and changes
 * an existing one otherwise. showAlbum must run before any call that reads album or editor, since
 * both are lateinit.
 */
package app.album.ui

import android.net.Uri
import app.account.ui.AlbumEditorView
import app.core.ApiClient
import app.core.EditingAlbum
import app.lifecycle.addTo
import app.lifecycle.unwrapResponse
import app.playlist.edit.BaseEditPresenter
import app.support.ImageUtils
import app.util.formatDate
import app.util.time.DatePattern
import album.upload.AlbumEditor
import album.upload.UploadAlbum
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.AlbumStatus
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import java.time.LocalDate
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AlbumEditPresenter @Inject constructor(@JvmField val view: AlbumEditorView, private val apiManager: ApiClient) :
        BaseEditPresenter(view), AlbumEditView {

    /**
     * Set only by showAlbum. getItem and deleteAlbum read it, so calling them before showAlbum
     * throws.
     */
    lateinit var album: Album
    /**
     * Holds the original and current EditingAlbum plus the status chosen in showAlbum, and is
     * replaced on each showAlbum call.
     */
    private lateinit var editor: AlbumEditor

    override fun showAlbum(album: Album) {
        this.album = album
        editor = AlbumEditor(
                EditingAlbum(
                        albumId = album.id,
                        coverUrl = album.image,
                        // The name field gives "" for no name, so a new album's name starts as "".
                        albumName = album.name.orEmpty(),
                        isPublic = album.isPublic,
                        description = album.description,
                        publishAt = album.publishAt
                ),
                when {
                    // The branches are checked in order. An empty id means a new album (status
                    // null), and a draft flag of true wins over visibility; only then does
                    // isPublic pick HIDDEN or PUBLIC. For example, id "7" with isDraft null and
                    // isPublic false gives HIDDEN, while the same album with isDraft true gives
                    // DRAFT.
                    album.id.isEmpty() -> null
                    album.isDraft == true -> AlbumStatus.DRAFT
                    !album.isPublic -> AlbumStatus.HIDDEN
                    else -> AlbumStatus.PUBLIC
                })

        // Sets up the screen per status. A new album hides the delete action, public switch and
        // publish date section. A draft keeps the delete action but hides the public switch. A
        // published or hidden album gets the edit title and date field, with the delete action
        // hidden.
        when (editor.status) {
            null -> {
                view.apply {
                    hideDeleteAlbum()
                    hidePublicSwitch()
                    hidePublishDateSection()
                    setToolbarTitle(R.string.playlist_create_titlebar_new_playlist)
                    showAlbumDateField()
                    setupEditButtons()
                }
            }
            AlbumStatus.DRAFT -> {
                view.apply {
                    setPublicSwitchVisible(false)
                    setToolbarTitle(R.string.playlist_create_titlebar_new_playlist)
                    hidePublishDateSection()
                    showAlbumDateField()
                    setupEditButtons()
                }
            }
            AlbumStatus.PUBLIC, AlbumStatus.HIDDEN -> {
                view.apply {
                    showDateField()
                    hideDeleteAlbum()
                    setToolbarTitle(R.string.playlist_create_titlebar_edit_playlist)
                    setDoneButtonText()
                }
            }
        }
        // Runs after the status-specific setup for every status, so the view gets the album once
        // its sections are configured.
        view.onItemFinished(album)
    }

    override fun getItem() = album

    override fun getView() = view

    override fun showDescription() {
        // A missing description opens the editor with empty text.
        view.showDescriptionEditor(editor.current.description.orEmpty())
    }

    override fun setName(name: String) {
        editor.update { albumName = name }
        // The buttons stay enabled only while the name is non-empty; clearing the field to ""
        // disables them.
        view.setButtonsEnabled(name.isNotEmpty())
    }

    override fun setIntroduction(introduction: String) {
        // The text goes to both the inherited introduction field and the editor's description.
        this.introduction = introduction
        editor.update { description = introduction }
    }

    override fun onResume() {
        // With unsaved changes the view gets onPlaybackStopped, otherwise showPlayableItem(null);
        // canGoBack reuses this same check.
        if (hasPendingChanges()) {
            view.onPlaybackStopped()
        } else {
            view.showPlayableItem(null)
        }
    }

    /** The same check as a resume, as the playlist editor's Back makes it: confirm dropping the changes, or close. */
    override fun canGoBack() = onResume()

    /**
     * Check if there's unsaved changes.
     */
    override fun hasPendingChanges() = editor.original != editor.current

    override fun showCurrentState() {
        // The SAVE upload is built only to test whether the editor yields one. When it gives null,
        // the view gets showPlayableItem(null) and no status branch runs.
        val playlist = editor.buildUpload(AlbumEditor.AlbumOperation.SAVE)

        if (playlist == null) {
            view.showPlayableItem(null)
            return
        }
        // New and draft albums get onPlaybackStopped, while published and hidden ones get
        // onPlaybackStarted.
        when (editor.status) {
            null, AlbumStatus.DRAFT -> {
                view.onPlaybackStopped()
            }
            AlbumStatus.PUBLIC, AlbumStatus.HIDDEN -> {
                view.onPlaybackStarted()
            }
        }
    }

    override fun setImage(uri: Uri?) {
        super.setImage(uri)
        // Clearing the image with a null uri also clears coverUrl in the editor.
        editor.update { coverUrl = uri?.toString() }
    }

    override fun onPublish() {
        // Buffering is turned on before the upload is built; a PUBLISH upload is then sent through
        // saveAlbum.
        view.setBuffering(true)
        val playlist = editor.buildUpload(AlbumEditor.AlbumOperation.PUBLISH) ?: return
        saveAlbum(playlist)
    }

    override fun setPublic(value: Boolean) {
        editor.update { isPublic = value }
    }

    override fun showPublishDate() {
        // Only new and draft albums can pick a publish date. The picker opens at the stored date,
        // or at today when none is set.
        if (editor.status == null || editor.status == AlbumStatus.DRAFT) {
            view.showDatePicker(editor.current.publishAt ?: LocalDate.now())
        }
    }

    override fun onPublishDateChanged(date: LocalDate) {
        editor.update { publishAt = date }

        // Shows the date as read back from the editor after the update, not the argument itself.
        view.setDateText(editor.current.publishAt)
    }

    override fun onSaveClicked() {
        // Builds with PUBLISH only to check that an upload exists. A null result shows
        // showPlayableItem(null) and stops.
        val playlist = editor.buildUpload(AlbumEditor.AlbumOperation.PUBLISH)

        if (playlist == null) {
            view.showPlayableItem(null)
            return
        }

        when (editor.status) {
            // New and draft albums get the discard dialog, while published and hidden ones get
            // onPlaybackStarted.
            null, AlbumStatus.DRAFT -> view.showDiscardDialog()
            AlbumStatus.PUBLIC, AlbumStatus.HIDDEN -> view.onPlaybackStarted()
        }
    }

    override fun onSave() {
        view.setBuffering(true)
        // Same path as onPublish, but with the SAVE operation.
        val album = editor.buildUpload(AlbumEditor.AlbumOperation.SAVE) ?: return
        saveAlbum(album)
    }

    /**
     * Deletes by album.id, so showAlbum must have run first; success reports onAlbumDeleted to the
     * view.
     */
    override fun deleteAlbum() {
        // Errors are shown to the user as the network error message.
        apiManager.endpoint.deleteAlbum(album.id)
                .map(ResponseObjectMapper())
                .unwrapResponse()
                .subscribe(
                        { view.onAlbumDeleted() },
                        { view.showMessage(it.networkErrorMessage) })
                .addTo(this)
    }

    fun getEditor() = editor

    fun saveAlbum(album: UploadAlbum) {
        // Destructuring follows UploadAlbum's component order: id, isPublic, cover, name,
        // description, publishAt.
        val (id, isPublic, cover, name, description, publishAt) = album

        val status = editor.status
        // The status from showAlbum picks the request. Null creates an album; any other status
        // changes the album with this id.
        if (status == null) { // creates a new album
            // The create request always sends a name part, using empty text for a null name.
            // Description, cover and publish date parts are added only when set.
            val albumNameRB = ImageUtils.createTextPart(name.orEmpty())
            val introductionRB = description?.let { ImageUtils.createTextPart(it) }
            val coverMP = cover?.let { ImageUtils.createImagePart(apiManager.context, "cover", it) }
            // Dates are sent formatted with DatePattern.FULL_DATE.
            val publishAtRB = publishAt?.let { ImageUtils.createTextPart(it.formatDate(DatePattern.FULL_DATE)) }
            val isPublicRB = ImageUtils.createTextPart(isPublic.code.toString())

            apiManager.endpoint.createNewAlbum(albumNameRB, introductionRB, coverMP, publishAtRB, isPublicRB)
                    .map(ResponseObjectMapper())
                    .unwrapResponse()
                    .subscribe(
                            { view.toReturn(it) },
                            { view.showMessage(it.networkErrorMessage) })
                    .addTo(this)
        } else {
            // Unlike the create path, name and description are plain request bodies typed
            // multipart/form-data, and a null name or description sends no part.
            val albumNameRB = name?.let { it.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }
            val introductionRB = description?.let { it.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }
            val isPublicRB = ImageUtils.createTextPart(isPublic.code.toString())
            val coverMP = cover?.let { ImageUtils.createImagePart(apiManager.context, "cover", it) }
            val publishAtRB = publishAt?.let { ImageUtils.createTextPart(it.formatDate(DatePattern.FULL_DATE)) }

            // id!! throws when the upload carries no id, so an upload for an existing album must
            // include it.
            apiManager.endpoint.changeAlbumInfo(id!!, albumNameRB, coverMP, isPublicRB, introductionRB, publishAtRB)
                    .map(ResponseObjectMapper())
                    .unwrapResponse()
                    .subscribe(
                            { view.toReturn(it) },
                            this::onResponseError)
                    .addTo(this)
        }
    }

    /** A failed update shows the server's message, else the generic network error text. */
    private fun onResponseError(e: Throwable) {
        view.showMessage(e.networkErrorMessage)
    }

    /** The server's error message of a failed call, else the generic network error text. */
    private val Throwable.networkErrorMessage: String
        get() = (this as? NetworkException)?.networkError?.errorMessage()?.takeIf { it.isNotEmpty() }
                ?: apiManager.context.getString(R.string.general_network_error)
}
