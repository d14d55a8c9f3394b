/*
 * Shows purchased merch orders under a header in a RecyclerView, with ListAdapter and DiffUtil
 * working out list changes. Each AdapterItem carries a layout resource id as its view type:
 * getItemViewType returns it, onCreateViewHolder inflates that layout and picks the holder class
 * from it, and onBindViewHolder fills that holder. Merch rows show name, order id and formatted
 * date, and pass clicks to the listener. The header row gets a fixed title and a hidden more
 * button.
 */
package app.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.formatDate
import app.util.setGone
import app.util.time.DatePattern
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PurchasedMerch
import com.lorvinix.lorvinix.view.widget.ListHead

class PurchasedMerchAdapter(val listener: OnOrderSelectedListener) : ListAdapter<PurchasedMerchAdapter.AdapterItem, PurchasedMerchAdapter.ItemViewHolder>(DiffCallback()) {

    /**
     * The view type is the item's layout resource id, so onCreateViewHolder can inflate it
     * directly.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType

    // every view type other than the merch row falls back to the header
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = when (viewType) {
        VIEW_TYPE_PURCHASED_MERCH -> {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            PurchasedMerchViewHolder(view)
        }
        else -> {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            HeaderViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        when (holder) {
            is PurchasedMerchViewHolder -> with (holder) {
                val context = itemView.context
                // This cast holds because this holder kind is only created for the merch item's
                // view type.
                val item = getItem(position) as AdapterItem.PurchasedMerchItem
                // show title
                nameView.text = item.merch.name
                // show order id
                orderIdView.text = context.getString(R.string.purchased_merch_order_id, item.merch.orderId)
                // show date
                dateView.text = context.getString(R.string.purchased_merch_date, item.merch.createdAt.formatDate(DatePattern.FULL_DATE))
                // set click listener
                itemView.setOnClickListener { listener.onOrderSelected(item.merch.link) }
            }
            is HeaderViewHolder -> with(holder) {
                head.title.text = itemView.context.getString(R.string.purchased_merch_header_title)
                moreButton.setGone()
            }
        }
    }

    interface OnOrderSelectedListener {
        /**
         * Receives the merch link, not its order id, as onBindViewHolder passes it.
         */
        fun onOrderSelected(orderId: String)
    }

    // item view holder
    abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class HeaderViewHolder(itemView: View) : ItemViewHolder(itemView) {
        val head: ListHead = itemView.findViewById(R.id.list_header)
        val moreButton: TextView = itemView.findViewById(R.id.more_button)
    }

    class PurchasedMerchViewHolder(itemView: View) : ItemViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.name)
        val orderIdView: TextView = itemView.findViewById(R.id.order_id)
        val dateView: TextView = itemView.findViewById(R.id.date)
    }

    // diff
    class DiffCallback : DiffUtil.ItemCallback<AdapterItem>() {
        /**
         * HeaderItem is a single object, so it always matches itself; merch items match only when
         * the same instance appears in both lists, even if an equal data copy exists.
         */
        override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem) = oldItem === newItem
        /**
         * DiffUtil calls this only after areItemsTheSame returned true, so here both items are the
         * same instance and the newItem cast holds.
         */
        override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem) = when (oldItem) {
            is AdapterItem.HeaderItem -> true
            is AdapterItem.PurchasedMerchItem -> oldItem.merch.id == (newItem as AdapterItem.PurchasedMerchItem).merch.id
        }
    }

    // items
    sealed class AdapterItem(val viewType: Int) {
        object HeaderItem : AdapterItem(VIEW_TYPE_HEADER)
        data class PurchasedMerchItem(val merch: PurchasedMerch) : AdapterItem(VIEW_TYPE_PURCHASED_MERCH)
    }

    companion object {
        /**
         * Layout ids serve as view types, which keeps them distinct without a separate numbering.
         */
        private const val VIEW_TYPE_HEADER = R.layout.purchased_merch_header_item
        private const val VIEW_TYPE_PURCHASED_MERCH = R.layout.purchased_merch_item
    }
}
