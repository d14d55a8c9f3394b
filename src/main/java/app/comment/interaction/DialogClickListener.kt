/*
 * Routes a view click on kind: kind 1 plays an album through the album holder's listener, passing
 * the holder's image view, and kind 3 joins a giveaway by its id.
 */
package app.comment.interaction

import android.view.View
import app.adapter.AlbumListAdapter
import app.giveaway.GiveawayAdapter
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.giveaway.Giveaway

/**
 * Dispatches on kind. The second value is named disposable but serves as an ordinary argument.
 */
class DialogClickListener(
    val owner: Any?,
    val disposable: Any?,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any other kind does nothing on click.
        when (kind) {
            1 -> {
                val holder = owner as AlbumListAdapter.AlbumViewHolder
                holder.listener.onPlayableItemClick(holder.binding.draweeImage, disposable as Album)
            }
            3 -> (owner as GiveawayAdapter.GiveawayClickListener).onJoin((disposable as Giveaway).id)
        }
    }
}
