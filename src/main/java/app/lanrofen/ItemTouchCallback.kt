/*
 * Relays an item-release event to the activity, which starts dragging the released view holder
 * through its itemTouchHelper.
 */
package app.lanrofen

import androidx.recyclerview.widget.RecyclerView
import app.dragdrop.ItemReleaseListener
import com.lorvinix.lorvinix.view.activity.playlist.lanrofen.LanroFenSongsActivity

class ItemTouchCallback(val activity: LanroFenSongsActivity) : ItemReleaseListener {
    override fun onItemReleased(viewHolder: RecyclerView.ViewHolder) {
        activity.itemTouchHelper.startDrag(viewHolder)
    }
}
