/*
 * Function object that sets an EditingAlbum's isPublic to the flag given at construction.
 */
package app.album.ui

import app.core.EditingAlbum

class FlagEditor(private val flag: Boolean) : (EditingAlbum) -> Unit {
    override fun invoke(editingAlbum: EditingAlbum) {
        editingAlbum.isPublic = flag
    }
}
