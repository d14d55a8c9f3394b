package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyStateBinding
import app.util.setGone
import app.util.setVisible

/**
 * Holder for the empty-state row. onClick may be null.
 */
class NoContentViewHolder(binding: EmptyStateBinding, onClick: (() -> Unit)?) : RecyclerView.ViewHolder(binding.root) {

    val binding: EmptyStateBinding = binding
    val onClick: (() -> Unit)? = onClick

    /**
     * Shows the action button labelled [actionTitle]; a tap runs [onClick]. Without an onClick the
     * button stays hidden.
     */
    fun bind(actionTitle: String) {
        val button = binding.emptyView.actionButton
        button.text = actionTitle
        val action = onClick
        if (action != null) {
            button.setVisible()
            binding.emptyView.setOnButtonClickListener { action() }
        } else {
            button.setGone()
        }
    }
}
