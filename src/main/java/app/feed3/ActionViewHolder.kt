/*
 * Holds one inflated LinearWrapBinding row together with the ItemListener that handles its clicks.
 */
package app.feed3

import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearWrapBinding

class ActionViewHolder(val itemBinding: LinearWrapBinding, val listener: ItemListener) : RecyclerView.ViewHolder(itemBinding.root) {
    /** The adapter binds through this name. */
    val binding: LinearWrapBinding get() = itemBinding

}
