/*
 * Shows the items the screen submits, diffed by ItemDiffCallback so only changed rows rebind.
 * getItemViewType maps each Item to one of three view types, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the holder back by the item's class, so these
 * mappings must agree. Loading, Error and Empty share one state row that differs only in its text.
 */
package app.comment.interaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.LordeRioApplication
import com.lorvinix.lorvinix.model.domain.LordeRioApplicationStatus
import com.lorvinix.lorvinix.model.domain.getTextResId

/**
 * The fan club's application list: a header with the status filter, then one row per application,
 * or a loading, error or empty row. Every click goes to [listener] with the application's id.
 */
class InteractionAdapter(private val listener: Listener) :
    ListAdapter<InteractionAdapter.Item, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    interface Listener {
        fun onApplicationActionClick(applicationId: String)
        fun onApplicationClick(applicationId: String)
        fun onDescriptionClick(applicationId: String)
        fun onStatusSelected(status: LordeRioApplicationStatus)
    }

    /**
     * Header and ApplicationItem are data classes, compared by their fields; Loading, Error and
     * Empty are single objects, so two items of the same kind are always equal.
     */
    sealed class Item {
        /** The status the list is filtered by, and the selected count when there is one. */
        data class Header(val status: LordeRioApplicationStatus, val count: Int?) : Item()
        data class ApplicationItem(val application: LordeRioApplication) : Item()
        object Loading : Item()
        object Error : Item()
        object Empty : Item()
    }

    /** The header row; its status button opens the status menu built by [DeferredAction]. */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val statusButton: MaterialButton = itemView.findViewById(R.id.statusButton)
        val countText: TextView = itemView.findViewById(R.id.countText)
    }

    class ApplicationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.nameText)
        val descriptionText: TextView = itemView.findViewById(R.id.descriptionText)
        val actionButton: MaterialButton = itemView.findViewById(R.id.actionButton)
    }

    class StateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stateText: TextView = itemView.findViewById(R.id.stateText)
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Item.Header -> TYPE_HEADER
        is Item.ApplicationItem -> TYPE_APPLICATION
        else -> TYPE_STATE
    }

    /**
     * The row is inflated without attaching it, since RecyclerView adds it itself; any view type
     * other than the header or application one gets the state layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(inflater.inflate(R.layout.item_lorde_rio_application_header, parent, false))
            TYPE_APPLICATION -> ApplicationViewHolder(inflater.inflate(R.layout.item_lorde_rio_application, parent, false))
            else -> StateViewHolder(inflater.inflate(R.layout.item_lorde_rio_application_state, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is Item.Header -> {
                // This cast holds because a Header always gets TYPE_HEADER and so a
                // HeaderViewHolder.
                holder as HeaderViewHolder
                holder.statusButton.setText(item.status.getTextResId())
                // A null count shows an empty text; a count of 3 shows "3".
                holder.countText.text = item.count?.toString().orEmpty()
                // The menu is built anew on every tap; the result of DeferredAction is cast to
                // PopupMenu, so any other result throws ClassCastException.
                holder.statusButton.setOnClickListener {
                    (DeferredAction(holder, listener, 0).invoke() as PopupMenu).show()
                }
            }
            is Item.ApplicationItem -> {
                holder as ApplicationViewHolder
                val application = item.application
                // Shows the profile nickname, falling back to the username when the profile or its
                // nickname is null.
                holder.nameText.text = application.user.profile?.nickname ?: application.user.username
                holder.descriptionText.text = application.answer1
                // Only an application still waiting for review can be acted on.
                holder.actionButton.visibility =
                    if (application.status == LordeRioApplicationStatus.CONFIRMING) View.VISIBLE else View.GONE
                // These listeners capture this bind's application and replace those set for the
                // holder's previous row, so a recycled row reports the id it now shows.
                holder.itemView.setOnClickListener { listener.onApplicationClick(application.id) }
                holder.descriptionText.setOnClickListener { listener.onDescriptionClick(application.id) }
                holder.actionButton.setOnClickListener { listener.onApplicationActionClick(application.id) }
            }
            is Item.Loading -> (holder as StateViewHolder).stateText.setText(R.string.loading)
            is Item.Error -> (holder as StateViewHolder).stateText.setText(R.string.loading_error)
            is Item.Empty -> (holder as StateViewHolder).stateText.setText(R.string.list_empty)
        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<Item>() {
        /**
         * Applications match by id, so one whose status leaves CONFIRMING stays the same row and
         * rebinds, hiding its action button; other kinds match by class, so a header with a new
         * count stays one row, while Loading becoming Error is a new row.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = when {
            oldItem is Item.ApplicationItem && newItem is Item.ApplicationItem ->
                oldItem.application.id == newItem.application.id
            else -> oldItem::class == newItem::class
        }

        /**
         * Uses the items' equals, so a Header counts as changed when its status or its count
         * differs.
         */
        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
    }

    companion object {
        /**
         * The three view types need only be distinct from one another.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_APPLICATION = 1
        private const val TYPE_STATE = 2
    }
}
