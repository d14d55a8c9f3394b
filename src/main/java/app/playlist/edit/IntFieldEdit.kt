/*
 * Applied to an EditingSong, copies the stored integer into genreId.
 */
package app.playlist.edit

import app.core.EditingSong

class IntFieldEdit(val value: Int): (EditingSong) -> Unit {
    override operator fun invoke(editing: EditingSong) {
        editing.genreId = value
    }
}
