/*
 * Shows a list of critics through a ListAdapter that matches items by critic id and then compares
 * whole critics. getItemViewType maps each item to an enum ordinal, and onCreateViewHolder turns
 * that ordinal into a holder. Critic rows are styled once when created and reset on each bind. The
 * Retry ordinal builds a retry button that calls listener.onClick, and the Loading ordinal builds
 * a progress overlay.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressOverlayBinding
import app.binding.SingleButtonBinding
import app.binding.UserCardBinding3
import app.util.setGone
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Critic

class CriticUserAdapter(val listener: CriticClickListener) :
    ListAdapter<CriticUserAdapter.CriticUserItem, RecyclerView.ViewHolder>(CriticUserAdapter.CriticDiffCallback()) {

    /**
     * View types are these ordinals (Critic 0, Retry 1, Loading 2), so reordering the entries
     * changes the ints that getItemViewType and onCreateViewHolder exchange.
     */
    enum class CriticViewType { Critic, Retry, Loading }

    sealed class CriticUserItem {
        data class CriticItem(val critic: Critic) : CriticUserItem()
    }

    class CriticViewHolder(
        val binding: UserCardBinding3,
        listener: CriticClickListener
    ) : RecyclerView.ViewHolder(binding.cardOne) {
        /**
         * Styling runs once per holder because the colors, background and hidden follow button do
         * not depend on which critic is shown.
         */
        init {
            binding.setupViews()
        }

        fun bind(critic: Critic) {
            binding.cardTwo.reset()
        }

        private fun UserCardBinding3.setupViews() {
            val context = cardOne.context
            cardTwo.name.setTextColor(ContextCompat.getColor(context, R.color.text_name))
            cardTwo.metaText.setTextColor(ContextCompat.getColor(context, R.color.text_meta))
            cardTwo.setBackground(R.drawable.bg_critic_card)
            cardTwo.followBtn.setGone()
        }

    }

    class CriticDiffCallback : DiffUtil.ItemCallback<CriticUserItem>() {
        override fun areItemsTheSame(oldItem: CriticUserItem, newItem: CriticUserItem): Boolean {
            // Items match only when both are CriticItem with equal critic ids; any other pair
            // counts as a different item.
            return if (oldItem is CriticUserItem.CriticItem && newItem is CriticUserItem.CriticItem) oldItem.critic.id == newItem.critic.id
            else false
        }

        override fun areContentsTheSame(oldItem: CriticUserItem, newItem: CriticUserItem): Boolean {
            // Content equality uses Critic's equals, so any change it detects rebinds the row.
            return if (oldItem is CriticUserItem.CriticItem && newItem is CriticUserItem.CriticItem) oldItem.critic == newItem.critic
            else false
        }
    }

    interface CriticClickListener {
        fun onClick()
    }

    override fun getItemViewType(position: Int): Int {
        val criticUserItem = getItem(position)
        // The when needs no else because CriticItem is the only subclass of the sealed
        // CriticUserItem.
        return when (criticUserItem) {
            is CriticUserItem.CriticItem -> CriticViewType.Critic.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is CriticViewHolder) {
            // The cast holds because every CriticUserItem is a CriticItem.
            holder.bind((getItem(position) as CriticUserItem.CriticItem).critic)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            CriticViewType.Critic.ordinal -> {
                val binding = UserCardBinding3.inflate(LayoutInflater.from(parent.context), parent)
                CriticViewHolder(binding, listener)
            }
            CriticViewType.Retry.ordinal -> {
                val binding = SingleButtonBinding.inflate(LayoutInflater.from(parent.context), parent)
                RetryButtonViewHolder(binding) { listener.onClick() }
            }
            CriticViewType.Loading.ordinal -> {
                val binding = ProgressOverlayBinding.inflate(LayoutInflater.from(parent.context), parent)
                LoadingViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }
}
