package app.comment.interaction

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.adapter.AlbumListAdapter
import app.giveaway.GiveawayAdapter
import app.userprofile2.ActionCallback
import app.userprofile2.ConfirmClickListener
import app.userprofile2.LordeRioDialogNegativeListener
import app.userprofile2.UserProfileFragment
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.LordeRioApplication
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.giveaway.Giveaway
import com.lorvinix.lorvinix.view.widget.StatusToggleButton
import feed.adapter.PublishFeedAdapter

/**
 * Dispatches on kind. The second value is named disposable but serves as an ordinary argument. In
 * kind 2 the roles are swapped: owner is the item and disposable is the holder.
 */
class DialogClickListener(
    val owner: Any?,
    val disposable: Any?,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> (owner as FailureHandler.LordeRioApplicationListener)
                .onApplicationActionClicked((disposable as LordeRioApplication).id)
            1 -> {
                val holder = owner as AlbumListAdapter.AlbumViewHolder
                holder.listener.onAlbumOptionsClicked(holder.binding.optionsButton, disposable as Album)
            }
            2 -> {
                val holder = disposable as PublishFeedAdapter.ViewHolder
                // The transition name comes from the current adapter position, for example
                // "PUBLISH_SONG_3". It is set before the listener receives the cover view.
                holder.binding.cover.transitionName = "PUBLISH_SONG_" + holder.adapterPosition
                val cover = holder.binding.cover
                holder.listener.onPlayableItemClicked(cover, owner as PlayableItem)
            }
            3 -> (owner as GiveawayAdapter.GiveawayClickListener).onJoin((disposable as Giveaway).id)
            else -> {
                val button = owner as StatusToggleButton
                val fragment = disposable as UserProfileFragment
                // Fan club members are asked to confirm before the toggle goes through.
                if (button.toggled) {
                    // A null membership counts as non-member and skips the dialog.
                    if (fragment.user.isLorderioMember == true) {
                        // A missing fan club name becomes an empty string in both placeholders.
                        val fansName = fragment.user.lordeRio?.fansName ?: ""
                        val callback = ActionCallback(fragment, 0)
                        AlertDialog.Builder(fragment.safeContext())
                            .setTitle(2131887761)
                            .setMessage(fragment.getString(2131887759, fansName, fansName))
                            .setPositiveButton(2131886488, ConfirmClickListener(callback))
                            .setNegativeButton(2131886483, LordeRioDialogNegativeListener())
                            .create()
                            .show()
                        // Returning here leaves the toggle to the dialog's confirm action, so the
                        // presenter is not called.
                        return
                    }
                }
                // Reached when the button is not toggled or the user is not a member.
                fragment.presenter().onToggleStatus()
            }
        }
    }
}
