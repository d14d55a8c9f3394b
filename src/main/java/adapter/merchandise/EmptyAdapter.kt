/*
 * Shows a placeholder row inflated from the empty-state layout. Rows carry Unit, so a list of one
 * Unit shows the placeholder and an empty list shows nothing. Binding does nothing because the row
 * has no data.
 */
package adapter.merchandise

import app.binding.EmptyStateBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class EmptyAdapter(
    callback: DiffUtil.ItemCallback<Unit>
) : ListAdapter<Unit, EmptyAdapter.EmptyViewHolder>(callback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        val binding = EmptyStateBinding.inflate(LayoutInflater.from(parent.context), parent)
        return EmptyViewHolder(binding.rootView)
    }

    override fun onBindViewHolder(holder: EmptyViewHolder, position: Int) = Unit

    class EmptyViewHolder(view: View): RecyclerView.ViewHolder(view)

    class EmptyDiffCallback : DiffUtil.ItemCallback<Unit>() {
        /**
         * Every Unit equals every other, so both checks return true and resubmitting a single-Unit
         * list causes no update.
         */
        override fun areItemsTheSame(oldItem: Unit, newItem: Unit): Boolean = true
        override fun areContentsTheSame(oldItem: Unit, newItem: Unit): Boolean = true
    }
}
