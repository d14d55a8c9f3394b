/*
 * Shows a retry row in a delegate-driven list: the row starts with its retry hint visible, and a
 * tap swaps the hint for a progress indicator and asks the ReloadListener to load again. The
 * holder keeps the listener passed to the delegate.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.LoadingButtonBinding
import app.core.DelegateAdapterItem
import app.core.Entity2

/**
 * This delegate accepts only ReloadItem, which makes the casts in bindItem valid.
 */
class ReloadAdapter(private val listener: ReloadListener) : AdapterDelegate<DelegateAdapterItem, ViewHolder>({ it is ReloadItem }) {

    interface ReloadListener {
        fun onReloadClick()
    }

    data class ReloadItem(
        override val id: String,
        val content: Unit = Unit
    ) : DelegateAdapterItem

    override fun bindItem(item: Entity2, holder: ViewHolder, payload: ArrayList<Any?>) {
        val mmItem: ReloadItem = item as ReloadItem
        val mmHolder: ReloadViewHolder = holder as ReloadViewHolder

        // Payloads are ignored, so every bind, full or partial, shows the retry hint again and
        // hides any progress shown earlier.
        with(mmHolder.binding) {
            hintRetry.visibility = View.VISIBLE
            hintProgress.visibility = View.GONE
            hintRetry.setOnClickListener {
                hintRetry.visibility = View.GONE
                hintProgress.visibility = View.VISIBLE
                mmHolder.listener.onReloadClick()
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ReloadViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        return ReloadViewHolder(LoadingButtonBinding.inflate(LayoutInflater.from(parent.context), parent,
                false), listener)
    }

    class ReloadViewHolder(val binding: LoadingButtonBinding, val listener: ReloadListener) : ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
