/*
 * Holds a TextPairBinding2 row, using its rootView as the item view.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextPairBinding2

class SongViewHolder(
    val binding: TextPairBinding2,
) : RecyclerView.ViewHolder(binding.rootView)
