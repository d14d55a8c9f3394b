package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.core.DelegateAdapterItem

object ItemDiffCallback : DiffUtil.ItemCallback<DelegateAdapterItem>() {
    /**
     * The payload comes from evaluate. DelegateAdapter casts it to Payloadable, so evaluate must
     * return that type or null.
     */
    override fun getChangePayload(oldItem: DelegateAdapterItem, newItem: DelegateAdapterItem): Any? = oldItem.evaluate(newItem)
    /**
     * The id only has to be unique within one item class.
     */
    override fun areItemsTheSame(oldItem: DelegateAdapterItem, newItem: DelegateAdapterItem): Boolean =
        oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: DelegateAdapterItem, newItem: DelegateAdapterItem): Boolean = oldItem == newItem
}
