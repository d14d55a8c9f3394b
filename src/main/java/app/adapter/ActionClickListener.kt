package app.adapter

import android.view.View
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.widget.StatusToggleButton

/**
 * Click listener shared by several items; [kind] selects which action runs.
 */
class ActionClickListener(
  private val source: Any,
  private val kind: Int,
  private val target: Any,
  private val payload: Any,
) : View.OnClickListener {

  /**
   * The casts are unchecked. Each kind expects fixed types for source, target and payload, and a
   * mismatch throws ClassCastException on click.
   */
  @Suppress("UNCHECKED_CAST")
  override fun onClick(view: View) {
    when (kind) {
      // Kind 0: source is the toggle button, target the user row holder, payload the User.
      0 -> {
        // Follow toggle of a user row
        val button = source as StatusToggleButton
        val holder = target as UserListAdapter2.UserViewHolder
        val user = payload as User
        if (button.isToggled) {
          holder.listener.onFollowClicked(user)
        } else {
          holder.listener.onUnfollowClicked(user)
        }
      }

      // Kind 1: the holder receives the tapped song together with the whole playable list.
      1 -> {
        // Song selected from a list
        val holder = source as ListSongRankAdapter.RankViewHolder
        val song = target as Song
        val list = payload as List<PlayableItem>
        holder.listener.onPlayableItemsSelect(song, list)
      }

    }
  }
}
