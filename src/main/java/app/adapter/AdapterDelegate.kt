package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.Entity2

/**
 * A generic class to define a delegate that is specific to one kind of item in a [RecyclerView.Adapter]
 *
 * @param M The model class that extends [Entity2]
 * @param VH The [RecyclerView.ViewHolder] we are working with
 * @property modelValidator a predicate that tells whether an item is of type M
 */
abstract class AdapterDelegate<M : Entity2, VH : RecyclerView.ViewHolder>(val modelValidator: (type: Any) -> Boolean) {

    /**
     * Builds the view holder for tha item of tye M
     * @param parent the [ViewGroup] that this item will be added to
     */
    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * Binds the item to the view
     *
     * @param item The item we want to bind
     * @param holder the view holder for this item
     * @param payloads the payload list that may be used for partial UI updates
     */
    abstract fun bindItem(item: Entity2, holder: RecyclerView.ViewHolder, payloads: ArrayList<Any?>)

    /**
     * Handles binding the item into the view
     *
     * @param viewHolder The view holder that used by this item
     * @param item The item we want to bind
     */
    open fun onItemBound(viewHolder: VH, item: M) {}

    /**
     * Handles what happens when the view holder is reused
     *
     * @param viewHolder the view holder that already has data bound
     */
    open fun onViewRecycled(viewHolder: VH) {}

    /**
     * Handles when an item is updated
     *
     * @param viewHolder the view holder that already has data bound
     * @param item The item we want to bind
     */
    open fun onItemUpdated(viewHolder: VH, item: M) {}

}
