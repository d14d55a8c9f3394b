package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyStateBinding

/**
 * Holder for the empty-state row. onClick may be null.
 */
class NoContentViewHolder(binding: EmptyStateBinding, onClick: (() -> Unit)?) : RecyclerView.ViewHolder(binding.root) {

    val binding: EmptyStateBinding = binding
    val onClick: (() -> Unit)? = onClick
}
