/*
 * Configures drag-to-reorder for a RecyclerView through ItemTouchHelper. Items move along one axis
 * only, swiping is off, and long-press drag follows a constructor flag; the one-argument
 * constructor turns that flag off and picks the vertical axis. Each move passes the two adapter
 * positions to the ItemMoveListener. Holders that are DragItemViewHolder get onItemSelected when
 * the action state leaves idle, and onItemClear when the interaction ends.
 */
package app.dragdrop

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DragCallback(
  private val adapterHandler: ItemMoveListener,
  private val longPressDragEnabled: Boolean,
  private val dragDirection: DragDirection
) : ItemTouchHelper.Callback() {

  constructor(adapterHandler: ItemMoveListener) : this(
    adapterHandler = adapterHandler,
    longPressDragEnabled = false,
    dragDirection = DragDirection.VERTICAL
  )

  override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
    super.clearView(recyclerView, viewHolder)
    (viewHolder as? DragItemViewHolder)?.onItemClear()
  }

  override fun getMovementFlags(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder
  ): Int =
    makeMovementFlags(dragDirection.value, 0)

  override fun isItemViewSwipeEnabled(): Boolean = false

  override fun isLongPressDragEnabled(): Boolean = longPressDragEnabled

  override fun onMove(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    target: RecyclerView.ViewHolder
  ): Boolean {
    val fromPosition = viewHolder.bindingAdapterPosition
    val toPosition = target.bindingAdapterPosition
    adapterHandler.onItemMove(fromPosition, toPosition, viewHolder)
    // Returning true tells ItemTouchHelper that the move happened, so dragging carries on from the
    // target's position.
    return true
  }

  override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
      holder?.let { (it as? DragItemViewHolder)?.onItemSelected() }
    }
    super.onSelectedChanged(holder, actionState)
  }

  // Swiping is disabled, so nothing is done with the swiped item.
  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    viewHolder.bindingAdapterPosition
  }

  enum class DragDirection(val value: Int) {
    VERTICAL(ItemTouchHelper.UP or ItemTouchHelper.DOWN),
    HORIZONTAL(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
  }
}
