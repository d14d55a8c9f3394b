/*
 * Applied to an EditingSong, copies the stored flag into isPublic.
 */
package app.playlist.edit

import app.core.EditingSong

class EnabledFlagEdit(val enabled: Boolean): (EditingSong) -> Unit {
    override operator fun invoke(editing: EditingSong) {
        editing.isPublic = enabled
    }
}
