/*
 * Holds a LinearEmptyBinding and uses its rootLayout as the item view.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearEmptyBinding

class SimpleBindingViewHolder(
    val binding: LinearEmptyBinding
) : RecyclerView.ViewHolder(binding.rootLayout)
