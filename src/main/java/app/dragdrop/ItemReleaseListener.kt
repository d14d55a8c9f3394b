/*
 * Single-method callback interface that receives a RecyclerView view holder.
 */
package app.dragdrop

import androidx.recyclerview.widget.RecyclerView

interface ItemReleaseListener {

    fun onItemReleased(viewHolder: RecyclerView.ViewHolder)
}
