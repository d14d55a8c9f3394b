package app.view.association

import android.view.MotionEvent
import android.view.View
import app.dragdrop.ItemReleaseListener

class AssociateDragTouchListener(
        private val itemCount: Int,
        val onStartDragListener: ItemReleaseListener,
        val viewHolder: AssociatesSortAdapter.SortAssociateViewHolder,
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {

        // Start dragging on press, but only when the list has more than one row
        if (event.action == MotionEvent.ACTION_DOWN && itemCount > 1) {
            onStartDragListener.onItemReleased(viewHolder)
        }
        // Returning false lets the touch still reach the view's other handlers.
        return false
    }
}
