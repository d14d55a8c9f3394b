/*
 * Shows a caller-submitted list of account deletion reasons, one row each, and reports a tapped
 * reason to the OnReasonSelectedListener passed to the constructor. Each bound row gets a
 * DispatchingClickListener of kind 0, which reads the listener from the row's view holder and
 * calls onReasonSelected with that row's reason.
 */
package app.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.EditingInputIconBinding
import com.lorvinix.lorvinix.model.domain.DeleteAccountReason

class DeleteReasonAdapter(
    val listener: OnReasonSelectedListener
) : ListAdapter<DeleteAccountReason, RecyclerView.ViewHolder>(DeleteReasonDiffCallback()) {

    interface OnReasonSelectedListener {
        fun onReasonSelected(reason: DeleteAccountReason)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = EditingInputIconBinding.inflate(LayoutInflater.from(parent.context), parent)
        return DeleteReasonViewHolder(itemBinding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reasonViewHolder = holder as DeleteReasonViewHolder
        val reason = getItem(position)
        reasonViewHolder.binding.root.also {
            // The label comes from the reason's localizedReason using the row's context.
            it.title.text = reason.localizedReason(it.context)
            // Kind 0 makes the dispatcher cast its target to DeleteReasonViewHolder and its
            // payload to DeleteAccountReason, so these two arguments must keep this order and
            // type.
            it.setOnClickListener(DispatchingClickListener(reasonViewHolder, reason, 0))
        }
    }

    class DeleteReasonViewHolder(
        itemBinding: EditingInputIconBinding,
        val listener: OnReasonSelectedListener
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    class DeleteReasonDiffCallback : DiffUtil.ItemCallback<DeleteAccountReason>() {
        override fun areItemsTheSame(oldItem: DeleteAccountReason, newItem: DeleteAccountReason): Boolean {
            // Rows count as the same reason when ids match; a changed label with the same id
            // rebinds that row instead of replacing it.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DeleteAccountReason, newItem: DeleteAccountReason): Boolean {
            return oldItem == newItem
        }
    }
}
