package app.album.ui

import app.playlist.edit.EditView
import com.lorvinix.lorvinix.model.domain.Album
import java.time.LocalDate

/**
 * Presenter contract for editing albums:
 * - change the name
 * - change the cover
 * - changing from private to public.
 * - set a publishing date
 * - edit the description
 * - save
 * - delete the album
 */
interface AlbumEditView : EditView {
    /**
     * Loads the given album for editing
     */
    fun showAlbum(album: Album)

    /**
     * The user wants to edit a publishing date, show an UI for this
     */
    fun showPublishDate()

    /**
     * The user wants to delete the album
     */
    fun deleteAlbum()

    /**
     * Save the current changes
     */
    fun onSave()

    /**
     * The user wants to publish the item
     */
    fun onPublish()

    /**
     * The user leaves the editor: asks before dropping unsaved changes, else closes it
     */
    fun canGoBack()

    /**
     * The album being edited
     */
    fun getItem(): Album

    /**
     * Called with the date chosen in the picker opened by showPublishDate. The stored value is
     * echoed back to the view.
     */
    fun onPublishDateChanged(date: LocalDate)
}
