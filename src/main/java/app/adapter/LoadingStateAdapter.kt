/*
 * Shows a single state row from a list of LoadingState values. getItemViewType picks a progress
 * bar for ViewState.Loading and a retry button for anything else, and onBindViewHolder wires a tap
 * on the button to the state's retry lambda.
 */
package app.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.lorvinix.R

/**
 * Holds at most one row: the load state of the section it follows (placed after the section's
 * adapter in a ConcatAdapter). An empty list shows nothing.
 */
class LoadingStateAdapter : ListAdapter<LoadingStateAdapter.LoadingState, RecyclerView.ViewHolder>(StateDiff) {

    /** A state that has a row; see [ViewState]. */
    interface LoadingState

    /**
     * Any LoadingState other than ViewState.Loading, including types outside ViewState, gets the
     * retry row.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) == ViewState.Loading) TYPE_LOADING else TYPE_RETRY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = if (viewType == TYPE_LOADING) {
            ProgressBar(context)
        } else {
            Button(context).apply {
                gravity = Gravity.CENTER
                setText(R.string.connection_check_network_connection_try_again)
            }
        }
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The else branch clears the handler so that a recycled row cannot run the retry of an
        // earlier state.
        when (val state = getItem(position)) {
            is ViewState.Error -> holder.itemView.setOnClickListener { state.retry() }
            is ViewState.Failure.Retryable -> holder.itemView.setOnClickListener { state.retry() }
            else -> holder.itemView.setOnClickListener(null)
        }
    }

    private object StateDiff : DiffUtil.ItemCallback<LoadingState>() {
        /**
         * Two states of the same class are one row. Going from Loading to Error is therefore a new
         * row of another type, not a move.
         */
        override fun areItemsTheSame(oldItem: LoadingState, newItem: LoadingState): Boolean = oldItem.javaClass == newItem.javaClass

        /**
         * Contents match only for the same instance, so a new Error with a new lambda is rebound
         * and its tap runs the new retry.
         */
        override fun areContentsTheSame(oldItem: LoadingState, newItem: LoadingState): Boolean = oldItem === newItem
    }

    companion object {
        private const val TYPE_LOADING = 0
        private const val TYPE_RETRY = 1
    }
}
