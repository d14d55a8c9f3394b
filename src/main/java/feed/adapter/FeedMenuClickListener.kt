/*
 * Opens a popup menu for one feed row, anchored to the tapped view. Item visibility comes from the
 * flags passed in and the row's feedViewModel, and chosen items go back to FeedViewHolder.
 */
package feed.adapter

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.lorvinix.lorvinix.R

class FeedMenuClickListener(
    private val owner: FeedViewHolder,
    private val showDeleteItem: Boolean,
    private val showEditItem: Boolean,
    private val showPinItem: Boolean,
    private val showTopFeedTagItem: Boolean
) : View.OnClickListener {

    override fun onClick(v: View) {
        val popupMenu = PopupMenu(v.context, v, Gravity.END).apply {
            inflate(R.menu.menu_feed_adapter)

            val menu = menu

            // Copy URL appears only when the like count is not zero.
            menu.findItem(R.id.copy_url).isVisible = owner.feedViewModel.likeCount != 0
            menu.findItem(R.id.remove).isVisible = showDeleteItem
            menu.findItem(R.id.edit).isVisible = showEditItem
            menu.findItem(R.id.pin_top).isVisible = showPinItem
            // A pinned feed offers to unpin it.
            if (owner.feedViewModel.onTop) menu.findItem(R.id.pin_top).setTitle(R.string.feed_unpin_title)
            menu.findItem(R.id.top_feed_tag).isVisible = showTopFeedTagItem

            // The holder's handler decides whether the click counts as handled.
            setOnMenuItemClickListener { owner.onMenuItemClicked(it) }
        }
        popupMenu.show()
    }
}
