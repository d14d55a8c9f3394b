package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListHeadDescriptionBinding

/**
 * Only holds the binding. The code that uses it fills in the views.
 */
class ItemViewHolder(val itemBinding: ListHeadDescriptionBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    /** The binding under the name the recommend list reads. */
    val binding: ListHeadDescriptionBinding
        get() = itemBinding

    /** Shows [title] over [description] in the head row. */
    fun bind(title: String, description: String) {
        itemBinding.root.title = title
        itemBinding.root.description = description
    }
}
