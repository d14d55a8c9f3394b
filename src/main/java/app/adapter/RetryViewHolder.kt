/*
 * Holds a fault view whose retry button calls the handler given at construction.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.FaultBinding
import app.comment.interaction.QueryFunctionReference

class RetryViewHolder(binding: FaultBinding, onRetryBtnClicked: QueryFunctionReference) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Kept as a plain no-argument function and called on each retry tap.
     */
    val retryClickHandler: () -> Unit = onRetryBtnClicked

    init {
        binding.emptyFault.setOnRetryButtonClickListener { retryClickHandler.invoke() }
    }
}
