package app.dragdrop

/**
 * A list row that can be dragged to reorder: DragCallback tells it when a drag picks it up and
 * when the drag ends, so it can show and clear its dragged look.
 */
interface DragItemViewHolder {

    /** The row was picked up by a drag. */
    fun onItemSelected()

    /** The drag ended, or the row was recycled mid-drag: back to its normal look. */
    fun onItemClear()
}
