package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListHeadDescriptionBinding

/**
 * Only holds the binding. The code that uses it fills in the views.
 */
class ItemViewHolder(val itemBinding: ListHeadDescriptionBinding) :
    RecyclerView.ViewHolder(itemBinding.root)
