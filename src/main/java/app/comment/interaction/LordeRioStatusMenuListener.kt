/*
 * Turns a popup menu choice into a status by using the item's order as an index into the status
 * values.
 */
package app.comment.interaction

import android.view.MenuItem
import android.widget.PopupMenu
import com.lorvinix.lorvinix.model.domain.LordeRioApplicationStatus

class LordeRioStatusMenuListener(
    val listener: InteractionAdapter.Listener
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        var consumed = false
        val statusArray = LordeRioApplicationStatus.values()
        // An order outside the array returns false without notifying, leaving the click
        // unconsumed.
        if (item.order in statusArray.indices) {
            listener.onStatusSelected(statusArray[item.order])
            consumed = true
        }
        return consumed
    }
}
