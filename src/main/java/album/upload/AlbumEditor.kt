/*
 * Edits to an album go into a separate working object, and this class turns the differences from
 * the original into an upload request. Callers change that object through update and read it
 * through current. They then call buildUpload with an operation, which returns null when nothing
 * differs. Otherwise it returns an UploadAlbum whose optional fields are filled only where a value
 * changed. The status given to the constructor decides whether the operation or the isPublic flag
 * picks the resulting status.
 */
package album.upload

import android.net.Uri
import app.core.EditingAlbum
import com.lorvinix.lorvinix.model.domain.AlbumStatus

/**
 * This class is for collecting edit states of an existing Album.
 */
class AlbumEditor(val original: EditingAlbum, val status: AlbumStatus?) {

    enum class AlbumOperation {
        PUBLISH,
        SAVE
    }

    /**
     * update mutates this object, and buildUpload compares it against original.
     */
    private val edited = original.copy()

    /** The album as edited so far. */
    val current: EditingAlbum
        get() = edited

    fun update(update: EditingAlbum.() -> Unit) {
        edited.update()
    }

    fun buildUpload(operation: AlbumOperation): UploadAlbum? {
        // The whole album's equality decides: if every compared value still matches, no upload is
        // built.
        if (original != edited) {
            return UploadAlbum(
                edited.albumId,
                // Albums that are already released keep their visibility flag; others follow the operation
                status = when (status) {
                    AlbumStatus.HIDDEN, AlbumStatus.PUBLIC -> {
                        // For a HIDDEN or PUBLIC album, isPublic must be set: true gives PUBLIC
                        // and false gives HIDDEN, whatever the operation.
                        if (edited.isPublic!!) AlbumStatus.PUBLIC else AlbumStatus.HIDDEN
                    }
                    else -> {
                        // Any other status, null included, lands here: PUBLISH gives PUBLIC and
                        // SAVE gives DRAFT.
                        when (operation) {
                            AlbumOperation.PUBLISH -> AlbumStatus.PUBLIC
                            AlbumOperation.SAVE -> AlbumStatus.DRAFT
                        }
                    }
                },
                cover = if (edited.coverUrl != original.coverUrl) {
                    // A cover cleared to null or empty is sent as null, the same as an unchanged
                    // cover.
                    if (edited.coverUrl.isNullOrEmpty()) {
                        null
                    } else {
                        edited.coverUrl?.let { Uri.parse(it) }
                    }
                } else null,
                name = if (edited.albumName != original.albumName) {
                    // Name, description and publishAt are sent only when changed, and are null
                    // otherwise.
                    edited.albumName
                } else null,
                description = if (edited.description != original.description) {
                    edited.description
                } else null,
                publishAt = if (edited.publishAt != original.publishAt) {
                    edited.publishAt
                } else null
            )
        } else {
            return null
        }
    }
}
