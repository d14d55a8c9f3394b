/*
 * Callback that receives the from and to adapter positions as an item is dragged.
 */
package app.dragdrop

import androidx.recyclerview.widget.RecyclerView

interface ItemMoveListener {

    fun onItemMove(from: Int, to: Int, viewHolder: RecyclerView.ViewHolder): Boolean
}
