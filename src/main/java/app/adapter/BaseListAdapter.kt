package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.core.Entity2

/**
 * An [AdapterDelegate] of feed rows that is told when one of its rows comes onto the window and
 * leaves it again: [DelegateAdapter] hands attach on as onItemBound and detach as onItemUpdated.
 *
 * @param typeMatcher answers true (as Any?) for the items this delegate binds
 */
abstract class BaseListAdapter(typeMatcher: (Any?) -> Any?) :
    AdapterDelegate<Entity2, RecyclerView.ViewHolder>({ typeMatcher(it) == true }) {

    override fun onItemBound(viewHolder: RecyclerView.ViewHolder, item: Entity2) =
        onViewAttachedToWindow(viewHolder, item)

    override fun onItemUpdated(viewHolder: RecyclerView.ViewHolder, item: Entity2) =
        onViewDetachedFromWindow(viewHolder, item)

    /** The row of [model] is on the window now; subclasses start what the row shows. */
    open fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder, model: Entity2) {}

    /** The row of [model] has left the window; subclasses stop what the row shows. */
    open fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder, model: Entity2) {}
}
