/*
 * Shows a list that mixes section titles and broadcasts in a RecyclerView, and forwards taps on a
 * broadcast to the listener given at construction. Each BroadcastAdapterItem is mapped to a view
 * type by its enum ordinal. That ordinal picks the holder in onCreateViewHolder, and
 * onBindViewHolder fills that holder with the matching item. Lists given to submitList are
 * compared by BroadcastDiffCallback, so only rows whose identity or content changed are rebound.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListHeadButtonBinding2
import app.binding.ProfileHeaderBinding4
import app.util.getRelativeOrFullDate
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Broadcast

/**
 * Adapter for broadcasts.
 *
 * ListAdapter has DiffUtil inside to make an effective UI refresh
 */
class BroadcastAdapter(
    private val listener: OnBroadcastClickListener
): ListAdapter<BroadcastAdapter.BroadcastAdapterItem, RecyclerView.ViewHolder>(
    BroadcastDiffCallback()
) {
    /**
     * The ordinal returned here is the only link to onCreateViewHolder, which turns it back into a
     * BroadcastViewType through entries. For example, a HeadItem yields 0 and creates a
     * SectionHeaderViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is BroadcastAdapterItem.BroadcastItem -> BroadcastViewType.BROADCAST.ordinal
            is BroadcastAdapterItem.HeadItem -> BroadcastViewType.HEAD.ordinal

            else -> throw IllegalArgumentException("Unknown item type at position $position")
        }
    }

    /**
     * Chooses the branch by holder class and casts the item at the same position. The cast holds
     * because the holder was created for the view type of that item. Section titles are bound
     * without a click action.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is SectionHeaderViewHolder -> {
                val item = getItem(position) as BroadcastAdapterItem.HeadItem
                holder.bind(
                    title = item.title, onClick = null
                )
            }
            holder is BroadcastViewHolder -> {
                val broadcast = (getItem(position) as BroadcastAdapterItem.BroadcastItem).broadcast
                holder.bind(broadcast)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(BroadcastViewType.entries[viewType]) {
            BroadcastViewType.BROADCAST -> {
                val itemBinding = ProfileHeaderBinding4.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )

                BroadcastViewHolder(itemBinding)
            }
            BroadcastViewType.HEAD -> SectionHeaderViewHolder(
                ListHeadButtonBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * Declared inner so that bind can reach the adapter's listener.
     */
    inner class BroadcastViewHolder(
        private val binding: ProfileHeaderBinding4
    ) : RecyclerView.ViewHolder(
        binding.rootLayout
    ) {
        fun bind(broadcast: Broadcast) {
            binding.run {
                subtitleText.text = broadcast.subject
                titleText.text = broadcast.message
                val scheduledAt = broadcast.scheduled_at
                // Both branches set countText, so a recycled row never keeps the date of the
                // broadcast it showed before.
                if (scheduledAt != null) {
                    countText.text = scheduledAt.getRelativeOrFullDate()
                } else {
                    countText.text = ""
                }

                // The click listener is replaced on each bind and captures the broadcast bound
                // now, so a tap reports the row's current item.
                rootLayout.setOnClickListener {
                    listener.onBroadcastClick(broadcast)
                }
                iconImage.setImageResource(R.drawable.ic_baseline_message_24)
            }
        }
    }

    sealed class BroadcastAdapterItem {
        data class HeadItem(val title: String) : BroadcastAdapterItem()
        data class BroadcastItem(val broadcast: Broadcast) : BroadcastAdapterItem()
    }

    enum class BroadcastViewType {
        HEAD,
        BROADCAST
    }

    interface OnBroadcastClickListener {
        fun onBroadcastClick(item: Broadcast)
    }

    class BroadcastDiffCallback : DiffUtil.ItemCallback<BroadcastAdapterItem>() {
        /**
         * Broadcasts are the same row when their ids match, and titles are the same row when their
         * text matches. A broadcast and a title are never the same row, so changing a row's kind
         * removes that row and inserts a new one.
         */
        override fun areItemsTheSame(oldItem: BroadcastAdapterItem, newItem: BroadcastAdapterItem): Boolean {
            return when {
                oldItem is BroadcastAdapterItem.BroadcastItem && newItem is BroadcastAdapterItem.BroadcastItem -> {
                    oldItem.broadcast.id == newItem.broadcast.id
                }
                oldItem is BroadcastAdapterItem.HeadItem && newItem is BroadcastAdapterItem.HeadItem -> {
                    oldItem.title == newItem.title
                }
                else -> false
            }
        }

        /**
         * Called only for pairs that areItemsTheSame accepted. A broadcast is redrawn whenever
         * Broadcast's equals reports any difference.
         */
        override fun areContentsTheSame(oldItem: BroadcastAdapterItem, newItem: BroadcastAdapterItem): Boolean {
            return when {
                oldItem is BroadcastAdapterItem.BroadcastItem && newItem is BroadcastAdapterItem.BroadcastItem -> {
                    oldItem.broadcast == newItem.broadcast
                }
                oldItem is BroadcastAdapterItem.HeadItem && newItem is BroadcastAdapterItem.HeadItem -> {
                    oldItem.title == newItem.title
                }
                else -> false
            }
        }
    }
}
