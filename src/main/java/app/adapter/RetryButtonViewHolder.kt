/*
 * Makes the binding's retry button visible at creation and calls onRetryBtnClicked on each click.
 * The item view is rootLayout.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleButtonBinding
import app.util.setVisible

class RetryButtonViewHolder(
    binding: SingleButtonBinding,
    val onRetryBtnClicked: () -> Unit
) : RecyclerView.ViewHolder(binding.rootLayout) {
    init {
        val button = binding.retryBtn
        button.setVisible()
        button.setOnClickListener { onRetryBtnClicked() }
    }
}
