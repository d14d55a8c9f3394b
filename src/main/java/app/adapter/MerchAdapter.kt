/*
 * Shows a list of MerchState items in a RecyclerView and turns each state subtype into one of four
 * view types, using the ordinal of MerchViewType. onCreateViewHolder inflates a matching binding
 * for each type and hands the listener to the merch card and, as a retry action, to the error row.
 * Only merch cards are filled in onBindViewHolder, where each gets the fixed itemWidth passed to
 * the constructor before its product data is bound.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyStateBinding as ItemNoContentBinding
import app.binding.ProgressOverlayBinding
import app.binding.FaultBinding
import app.binding.UserCardBinding
import app.core.Exclusive
import app.display.MerchDisplay
import app.model.MerchState
import app.util.gone
import app.util.visible
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Merchandise

class MerchAdapter(
    private val listener: MerchClickListener,
    private val itemWidth: Int
) :
    ListAdapter<MerchState, RecyclerView.ViewHolder>(MerchDiffCallback()) {

    enum class MerchViewType {
        MERCH, LOADING, RETRY, EMPTY
    }

    interface MerchClickListener {
        fun onMerchClicked(merch: Merchandise)
        fun onRetryClicked()
    }

    /**
     * Merch items match by product id, so a changed product updates its card in place; loading,
     * error and empty states match only when they are equal, and contents are compared by equality
     * for every state.
     */
    class MerchDiffCallback : DiffUtil.ItemCallback<MerchState>() {
        override fun areItemsTheSame(oldItem: MerchState, newItem: MerchState): Boolean {
            return if (oldItem is MerchState.Merch && newItem is MerchState.Merch) {
                oldItem.merch.id == newItem.merch.id
            } else {
                oldItem == newItem
            }
        }

        override fun areContentsTheSame(oldItem: MerchState, newItem: MerchState): Boolean {
            return oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is MerchState.Merch -> MerchViewType.MERCH.ordinal
            is MerchState.Loading -> MerchViewType.LOADING.ordinal
            is MerchState.Error -> MerchViewType.RETRY.ordinal
            is MerchState.Empty -> MerchViewType.EMPTY.ordinal
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MerchViewHolder -> {
                // The cast holds because a MerchViewHolder is created only for the MERCH ordinal,
                // which getItemViewType returns only for MerchState.Merch.
                val merchState = getItem(position) as MerchState.Merch
                // Each card gets the fixed width given to the adapter
                val layoutParams = holder.itemView.layoutParams
                layoutParams.width = itemWidth
                // Assigning the params back, not just mutating them, makes the view lay itself out
                // again with the new width.
                holder.itemView.layoutParams = layoutParams
                holder.bind(merchState.merch)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            MerchViewType.MERCH.ordinal -> {
                val binding =
                    UserCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MerchViewHolder(binding, listener)
            }
            MerchViewType.LOADING.ordinal -> {
                val binding =
                    ProgressOverlayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LoadingViewHolder(binding)
            }
            MerchViewType.RETRY.ordinal -> {
                val binding =
                    FaultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RetryViewHolder(binding, listener::onRetryClicked)
            }
            MerchViewType.EMPTY.ordinal -> {
                val binding =
                    ItemNoContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NoContentViewHolder(binding, null)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }

    class MerchViewHolder(
        private val binding: UserCardBinding,
        val listener: MerchClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Merchandise) {
            val merchDisplay = MerchDisplay(item)
            binding.apply {
                avatar.setImageURI(item.image)
                // Both branches set the tag's visibility and the name's line count, so a recycled
                // card never keeps the previous item's state; an exclusive item shows the tag with
                // the fansName of item.user's lordeRio, which is passed as null when there is
                // none, and gives the name one line instead of two.
                if (item.exclusive == Exclusive.TOP_FOLLOWER) {
                    topFansTag.visible()
                    topFansTag.text = root.context.getString(
                        R.string.list_merch_exclusive,
                        item.user.lordeRio?.fansName
                    )
                    nameText.setLines(1)
                } else {
                    topFansTag.gone()
                    nameText.setLines(2)
                }
                nameText.text = item.name
                // The second text line comes from a MerchDisplay built from the same item, using
                // the holder's context.
                titleText.text = merchDisplay.getTodayOrderText(
                    itemView.context
                )
                // The click listener is replaced on every bind, so a click always reports the item
                // bound last.
                root.setOnClickListener {
                    listener.onMerchClicked(item)
                }
            }
        }
    }
}
