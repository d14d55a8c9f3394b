/*
 * Shows one RecyclerView list that mixes two section headers, active giveaways, ended giveaways
 * and empty separator rows, each held as a GiveawayListItem. getItemViewType turns each item into
 * the ordinal of a GiveawayViewType. onCreateViewHolder turns that ordinal back into the same enum
 * constant to pick a layout and holder. onBindViewHolder then casts the holder by item type, and
 * every giveaway click goes to the listener's onJoin. GiveawayDiffCallback matches giveaway rows
 * by id and all other rows by equality, so list updates can be animated.
 */
package app.giveaway

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.EmptyViewHolder
import app.adapter.SectionHeaderViewHolder
import app.binding.ItemAvatarCardBinding
import app.binding.ListHeadButtonBinding2
import app.binding.RootBinding
import app.util.formatDate
import app.util.setVisibleState
import app.util.time.DatePattern
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.giveaway.Giveaway

class GiveawayAdapter(private val listener: GiveawayClickListener) :
    ListAdapter<GiveawayAdapter.GiveawayListItem, RecyclerView.ViewHolder>(GiveawayDiffCallback()) {

    /**
     * The type is the enum ordinal, so reordering the enum constants changes the ints without
     * breaking anything, because onCreateViewHolder decodes them with the same enum; for example,
     * EndedGiveawayItem maps to ENDED_GIVEAWAY, which is 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is GiveawayListItem.GiveawayTitleItem -> GiveawayViewType.GIVEAWAY_TITLE
            is GiveawayListItem.EndedGiveawayTitleItem -> GiveawayViewType.ENDED_GIVEAWAY_TITLE
            is GiveawayListItem.GiveawayItem -> GiveawayViewType.GIVEAWAY
            is GiveawayListItem.EndedGiveawayItem -> GiveawayViewType.ENDED_GIVEAWAY
            is GiveawayListItem.SeparatorItem -> GiveawayViewType.SEPARATOR
        }.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (val item = getItem(position)) {
            is GiveawayListItem.GiveawayTitleItem -> {
                // This cast holds only because getItemViewType and onCreateViewHolder agree that a
                // title item always gets a SectionHeaderViewHolder.
                val sectionHeaderHolder = holder as SectionHeaderViewHolder
                sectionHeaderHolder.bind(context.getString(R.string.giveaway_section_title), null)
            }
            is GiveawayListItem.EndedGiveawayTitleItem -> {
                val sectionHeaderHolder = holder as SectionHeaderViewHolder
                sectionHeaderHolder.bind(context.getString(R.string.giveaway_ended), null)
            }
            is GiveawayListItem.GiveawayItem -> {
                val giveaway = item.giveaway
                val giveawayHolder = holder as GiveawayViewHolder
                // false marks the card as active, so bind shows the join button instead of the
                // ended status.
                giveawayHolder.bind(listener, giveaway, false)
            }
            is GiveawayListItem.EndedGiveawayItem -> {
                val giveaway = item.giveaway
                val giveawayHolder = holder as GiveawayViewHolder
                giveawayHolder.bind(listener, giveaway, true)
            }
            is GiveawayListItem.SeparatorItem -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This reverses the ordinal from getItemViewType; a viewType outside 0..4 would throw an
        // index exception here.
        return when (GiveawayViewType.values()[viewType]) {
            GiveawayViewType.GIVEAWAY_TITLE -> {
                // Both header types inflate the same layout; only the text passed at bind time
                // differs.
                val itemBinding = ListHeadButtonBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionHeaderViewHolder(itemBinding)
            }
            GiveawayViewType.ENDED_GIVEAWAY_TITLE -> {
                val itemBinding = ListHeadButtonBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionHeaderViewHolder(itemBinding)
            }
            GiveawayViewType.GIVEAWAY -> {
                val itemBinding = ItemAvatarCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GiveawayViewHolder(itemBinding)
            }
            GiveawayViewType.ENDED_GIVEAWAY -> {
                val itemBinding = ItemAvatarCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GiveawayViewHolder(itemBinding)
            }
            GiveawayViewType.SEPARATOR -> {
                // Separator rows get a bare root view, and onBindViewHolder binds nothing to them.
                val itemBinding = RootBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptyViewHolder(itemBinding.root)
            }
        }
    }

    /**
     * The headers and the separator are singletons, so equality between them is identity, while
     * the data classes compare the whole Giveaway.
     */
    sealed class GiveawayListItem {
        object GiveawayTitleItem : GiveawayListItem()
        object EndedGiveawayTitleItem : GiveawayListItem()
        /**
         * A GiveawayItem and an EndedGiveawayItem that wrap the same Giveaway are never equal,
         * because they are different classes.
         */
        data class GiveawayItem(val giveaway: Giveaway) : GiveawayListItem()
        data class EndedGiveawayItem(val giveaway: Giveaway) : GiveawayListItem()
        object SeparatorItem : GiveawayListItem()
    }

    enum class GiveawayViewType {
        GIVEAWAY_TITLE,
        ENDED_GIVEAWAY_TITLE,
        GIVEAWAY,
        ENDED_GIVEAWAY,
        SEPARATOR,
    }

    interface GiveawayClickListener {
        fun onJoin(id: String)
    }

    class GiveawayViewHolder(private val binding: ItemAvatarCardBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so bind resets both visibility states and the button text and
         * enabled flag each time instead of relying on earlier values.
         */
        fun bind(listener: GiveawayClickListener, giveaway: Giveaway, isEnded: Boolean) {
            binding.run {
                val context = binding.root.context
                val imageUrl = giveaway.largeCover
                avatar.setImageURI(imageUrl)

                // countText shows the giveaway name, and nameText shows the end date formatted
                // with FULL_DATE inside the giveaway_join_until string.
                countText.text = giveaway.name
                nameText.text = context.getString(
                    R.string.giveaway_join_until,
                    giveaway.endTime?.formatDate(DatePattern.FULL_DATE)
                )

                // The join button and the status label are mutually exclusive, chosen by isEnded.
                joinButton.setVisibleState(!isEnded)
                status.setVisibleState(isEnded)
                if (isEnded) {
                    status.text = context.getString(R.string.giveaway_ended)
                } else {
                    // A null isJoin counts as not joined, so the button stays enabled.
                    if (giveaway.isJoin == true) {
                        joinButton.text = context.getString(R.string.giveaway_joined)
                        joinButton.isEnabled = false
                    } else {
                        joinButton.text = context.getString(R.string.giveaway_join_button)
                        joinButton.isEnabled = true
                        joinButton.setOnClickListener {
                            listener.onJoin(giveaway.id)
                        }
                    }
                }
                // A tap on the card calls onJoin for every row this holder binds, including ended
                // and already joined giveaways.
                root.setOnClickListener {
                    listener.onJoin(giveaway.id)
                }
            }
        }
    }

    class GiveawayDiffCallback : DiffUtil.ItemCallback<GiveawayListItem>() {

        /**
         * Two GiveawayItem rows with id "a" count as the same row even if other fields changed,
         * and areContentsTheSame then decides whether to rebind. If a giveaway moves from
         * GiveawayItem to EndedGiveawayItem, it reaches the else branch, compares unequal and is
         * treated as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: GiveawayListItem, newItem: GiveawayListItem): Boolean {
            return if (oldItem is GiveawayListItem.GiveawayItem && newItem is GiveawayListItem.GiveawayItem) {
                oldItem.giveaway.id == newItem.giveaway.id
            } else if (oldItem is GiveawayListItem.EndedGiveawayItem && newItem is GiveawayListItem.EndedGiveawayItem) {
                oldItem.giveaway.id == newItem.giveaway.id
            } else {
                oldItem == newItem
            }
        }

        /**
         * Data-class equality compares every Giveaway field, so any change triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: GiveawayListItem, newItem: GiveawayListItem): Boolean {
            return oldItem == newItem
        }
    }
}
