/*
 * RecyclerView holder that keeps an inflated text title binding, using its root as the item view.
 */
package app.playable.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextTitleItemBinding

class ListItemViewHolder(
    val binding: TextTitleItemBinding,
) : RecyclerView.ViewHolder(binding.root)
