/*
 * Shows a merchandise section in a RecyclerView: an optional header row followed by one row per
 * Merchandise, all held as ListItem values in a ListAdapter. The caller submits HeaderItem and
 * MerchItem entries. getItemViewType reads each entry's view type, onCreateViewHolder builds the
 * matching holder from that type, and onBindViewHolder fills it from the same entry. Taps on a row
 * or on the header's more button go to the single MerchListener given at construction. DiffUtil
 * matches merch rows by id and treats any two headers as the same row, so list updates animate in
 * place.
 */
package app.model

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ListHeadButtonBinding2
import app.binding.UserRowBinding3
import app.core.Exclusive
import app.display.MerchandiseDisplay
import app.ui3.ViewHelper
import app.util.setVisibleState
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Merchandise

class MerchListAdapter(
    private val listener: MerchListener
) : ListAdapter<MerchListAdapter.ListItem, MerchListAdapter.BaseViewHolder>(MerchListAdapter.ItemDiffCallback()) {

    companion object {
        /**
         * Layout resource ids double as view type codes, so a row type's code and the layout it
         * inflates cannot drift apart.
         */
        private const val VIEW_TYPE_MERCH_ITEM = R.layout.user_row_binding_1
        private const val VIEW_TYPE_HEADER = R.layout.list_head_button_binding_1
    }

    /**
     * Each subtype fixes its view type in its constructor, which is what keeps getItemViewType and
     * the casts in onBindViewHolder in agreement.
     */
    sealed class ListItem(val viewType: Int) {
        data class HeaderItem(val showMoreButton: Boolean) : ListItem(VIEW_TYPE_HEADER)
        data class MerchItem(val merch: Merchandise) : ListItem(VIEW_TYPE_MERCH_ITEM)
    }

    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface MerchListener {
        fun onMerchTapped(merchId: String)
        fun onMoreMerchClicked()
    }

    class MerchItemViewHolder(val binding: UserRowBinding3) : BaseViewHolder(binding.root)
    class HeaderViewHolder(val binding: ListHeadButtonBinding2) : BaseViewHolder(binding.root)

    class ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Merch rows match by merch id. Headers carry no id, so any header matches any header, and
         * a header never matches a merch row.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return if (oldItem is ListItem.MerchItem && newItem is ListItem.MerchItem) {
                oldItem.merch.id == newItem.merch.id
            } else {
                oldItem is ListItem.HeaderItem && newItem is ListItem.HeaderItem
            }
        }

        /**
         * Equality decides whether a row is rebound: a header whose showMoreButton changed, or a
         * MerchItem whose Merchandise is not equal, counts as changed.
         */
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_MERCH_ITEM -> {
                val view = ViewHelper.inflateView(parent, VIEW_TYPE_MERCH_ITEM, parent, false)
                // Every child view of the row is required; a missing one fails with its resource name
                var missingId = R.id.merchListAvatar
                val avatar = ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.merchListAvatar)
                if (avatar != null) {
                    missingId = R.id.count
                    val count = ViewBindings.findChildViewById<TextView>(view, R.id.count)
                    if (count != null) {
                        missingId = R.id.subtitle
                        val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle)
                        if (subtitle != null) {
                            missingId = R.id.name
                            val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
                            if (name != null) {
                                // The root is cast to LinearLayout, so the row layout's root must
                                // be one.
                                val binding = UserRowBinding3(view as LinearLayout, avatar, count, subtitle, name)
                                return MerchItemViewHolder(binding)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            VIEW_TYPE_HEADER -> {
                val binding = ViewHelper.createViewHolder(parent, parent, "inflate(...)")
                HeaderViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("Unsupported type")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        return when (holder) {
            is HeaderViewHolder -> {
                holder.binding.head.title.text = holder.itemView.context.getString(R.string.merch_title)
                // The cast holds because a HeaderViewHolder is only created for items whose view
                // type is the header type.
                val showMoreButton = (getItem(position) as ListItem.HeaderItem).showMoreButton
                holder.binding.button.run {
                    setVisibleState(showMoreButton)
                    // The click listener is set on every bind because holders are recycled across
                    // positions.
                    setOnClickListener {
                        listener.onMoreMerchClicked()
                    }
                }
            }
            is MerchItemViewHolder -> {
                val item = getItem(position) as ListItem.MerchItem
                holder.bind(item.merch, listener)
            }
            else -> {
            }
        }
    }
}

private fun MerchListAdapter.MerchItemViewHolder.bind(
    merch: Merchandise,
    listener: MerchListAdapter.MerchListener
) {
    val display = MerchandiseDisplay(merch)

    binding.apply {
        avatar.setImageURI(merch.image)
        subtitle.apply {
            // The subtitle is only visible for TOP_FOLLOWER exclusives, but its text is set in
            // every case, so a recycled row never keeps stale text.
            setVisibleState(merch.exclusive == Exclusive.TOP_FOLLOWER)
            text = itemView.context.getString(
                R.string.checkout_top_fans_text,
                merch.user.lordeRio?.fansName
            )
        }
        name.text = merch.name
        count.text = display.getTodayOrderText(itemView.context)
        root.setOnClickListener { listener.onMerchTapped(merch.id.toString()) }
    }
}
