/*
 * Chooses by kind between marking the presenter as processing, refreshing a fragment's presenter,
 * or building an insights fragment for a user.
 */
package app.playlist.edit

import android.os.Bundle
import app.clap.ui.FrozenClapSongFragment
import app.lorderio.merch.ProfileInsightsFragment
import com.lorvinix.lorvinix.model.domain.User

class SwitchedFragmentAction(val target: Any, val kind: Int): () -> Any? {
    override operator fun invoke() = when (kind) {
        0 -> (target as EditSongPresenter).setProcessing(true)
        1 -> (target as FrozenClapSongFragment).presenter.refresh()
        else -> {
            val user = target as User

            ProfileInsightsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_USER", user)
                }

                // Inside apply, javaClass is the fragment's class, so className is that class name
                // with the user id appended.
                className = javaClass.name + user.id
            }
        }
    }
}
