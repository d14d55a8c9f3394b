/*
 * Chooses by kind between clearing the presenter's processing state, loading more followers, or
 * building a profile fragment for a user, and returns that branch's result.
 */
package app.playlist.edit

import android.os.Bundle
import app.lorderio.merch.ProfileMusicFragment
import app.studio.fans.StudioFollowersFragment
import com.lorvinix.lorvinix.model.domain.User

class SwitchedAction(val target: Any, val kind: Int): () -> Any? {
    override operator fun invoke() = when (kind) {
        // If kind does not match the target's type, the cast throws ClassCastException.
        0 -> (target as EditSongPresenter).setProcessing(false)
        2 -> (target as StudioFollowersFragment).presenter.loadMore()
        else -> {
            // Any kind other than 0 and 2 returns a new ProfileMusicFragment with the user under
            // KEY_USER.
            val user = target as User

            ProfileMusicFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_USER", user)
                }
            }
        }
    }
}
