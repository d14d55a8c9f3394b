/*
 * Applied to an EditingSong, sets exclusive to TOP_FOLLOWER when the flag is true and to NORMAL
 * otherwise.
 */
package app.playlist.edit

import app.core.EditingSong
import app.core.Exclusive

class TopFollowerEdit(val topFollower: Boolean): (EditingSong) -> Unit {
    override operator fun invoke(editing: EditingSong) {
        editing.exclusive = if (topFollower) {
            Exclusive.TOP_FOLLOWER
        } else {
            Exclusive.NORMAL
        }
    }
}
