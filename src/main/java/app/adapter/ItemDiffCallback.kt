package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.core.Entity2

/** Compares any row of a delegate adapter: feed rows and the loading, featured-user and see-more rows alike. */
object ItemDiffCallback : DiffUtil.ItemCallback<Entity2>() {
    /**
     * The payload comes from evaluate. DelegateAdapter hands it on to the row's delegate as it is.
     */
    override fun getChangePayload(oldItem: Entity2, newItem: Entity2): Any? = oldItem.evaluate(newItem)
    /**
     * The id only has to be unique within one item class.
     */
    override fun areItemsTheSame(oldItem: Entity2, newItem: Entity2): Boolean =
        oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Entity2, newItem: Entity2): Boolean = oldItem == newItem
}
