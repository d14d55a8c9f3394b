package app.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.core.DelegateAdapterItem

/**
 * Each delegate is keyed by its view type, and the first delegate whose validator accepts an item
 * renders it.
 */
class DelegateAdapter(private val delegates: SparseArray<AdapterDelegate<DelegateAdapterItem, ViewHolder>>) : ListAdapter<DelegateAdapterItem, ViewHolder>(@Suppress("UNCHECKED_CAST") (ItemDiffCallback as DiffUtil.ItemCallback<DelegateAdapterItem>)) {

    class Builder {
        private var size = 0
        private val delegates = SparseArray<AdapterDelegate<DelegateAdapterItem, ViewHolder>>()

        /**
         * Each delegate handles its own item and holder types; the adapter only hands it items that
         * its modelValidator accepted, so storing it under the common types is safe.
         */
        @Suppress("UNCHECKED_CAST")
        fun addDelegate(delegateAdapter: AdapterDelegate<*, *>): Builder {
            // Keys follow registration order from 0, so the first delegate added gets view type 0.
            delegates.put(size++, delegateAdapter as AdapterDelegate<DelegateAdapterItem, ViewHolder>)
            return this
        }

        /** Same as [addDelegate], under the name the profile feed registers its delegates with. */
        fun add(delegateAdapter: AdapterDelegate<*, *>): Builder = addDelegate(delegateAdapter)

        fun build(): DelegateAdapter {
            require(size != 0) { "Register at least one adapter" }
            return DelegateAdapter(delegates)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Delegates are registered under the keys 0 until size, so the index is also the key
        for (index in 0 until delegates.size()) {
            // Validators are checked in registration order, so when two accept the same item the
            // earlier one always wins.
            if (delegates[index].modelValidator(getItem(position))) {
                return delegates.keyAt(index)
            }
        }
        // Thrown when no registered delegate accepts the item.
        throw NullPointerException("Can not get viewType for position $position, type: ${getItem(position)}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val delegate: AdapterDelegate<DelegateAdapterItem, ViewHolder> = delegates[viewType]
        return delegate.createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The view type is computed again from the current item instead of being read from the
        // holder.
        val adapter: AdapterDelegate<DelegateAdapterItem, ViewHolder> = delegates[getItemViewType(position)]
                ?: throw NullPointerException("can not find adapter for position ".plus(position))

        // Each delegate reads the payloads its own rows make (a Payloadable or an AdapterPayload).
        // An empty list means a full bind.
        adapter.bindItem(getItem(position), holder, ArrayList<Any?>(payloads))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        onBindViewHolder(holder, position, ArrayList())
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A holder can be attached or detached without an adapter position, and getItem would
        // throw on NO_POSITION.
        if (holder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
            val adapter = delegates[holder.itemViewType]
            adapter.onItemBound(holder, getItem(holder.absoluteAdapterPosition))
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
            val adapter = delegates[holder.itemViewType]
            adapter.onItemUpdated(holder, getItem(holder.absoluteAdapterPosition))
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // The delegate releases its resources before the base class handles recycling.
        val adapter = delegates[holder.itemViewType]
        adapter.onViewRecycled(holder)
        super.onViewRecycled(holder)
    }
}
