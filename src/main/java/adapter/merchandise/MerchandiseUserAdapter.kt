/*
 * Lists users with their public merchandise count, one card per row. A tap on a card reports that
 * row's MerchandiseUser to the adapter's callback. Rows are matched by user id and redrawn when
 * the objects differ by equality.
 */
package adapter.merchandise

import app.binding.UserCardPairBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.MerchandiseUser
import com.lorvinix.lorvinix.view.widget.UserCard

class MerchandiseUserAdapter(
    val onItemClicked: (MerchandiseUser) -> Unit
) : ListAdapter<MerchandiseUser, MerchandiseUserAdapter.MerchandiseUserViewHolder>(
    MerchandiseUserAdapter.MerchandiseUserDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchandiseUserViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.user_card_pair, parent, false)
            ?: throw NullPointerException("rootView")
        // The inflated root is cast to UserCard and passed as both cards of the binding, so
        // firstCard and secondCard are the same view.
        val card = view as UserCard
        return MerchandiseUserViewHolder(
            UserCardPairBinding(card, card),
            onItemClicked
        )
    }

    class MerchandiseUserViewHolder(
        val binding: UserCardPairBinding,
        val onItemClicked: (MerchandiseUser) -> Unit
    ): RecyclerView.ViewHolder(binding.firstCard)

    override fun onBindViewHolder(holder: MerchandiseUserViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // The count is formatted into profile_feed_merchandise_count. For example, a
            // publicMerchandisesCount of 3 fills that string's placeholder with 3.
            secondCard.bindUser(item.user,
                false,
                firstCard.context.getString(R.string.profile_feed_merchandise_count, item.publicMerchandisesCount),
                false)

            // The listener is replaced on every bind, so a recycled card reports the item it was
            // bound to last.
            firstCard.setOnClickListener {
                holder.onItemClicked(item)
            }
        }
    }

    class MerchandiseUserDiffCallback : DiffUtil.ItemCallback<MerchandiseUser>() {
        /**
         * A matching user id keeps the row's identity even when the count changes, and
         * areContentsTheSame then decides whether to rebind.
         */
        override fun areItemsTheSame(oldItem: MerchandiseUser, newItem: MerchandiseUser): Boolean {
            return oldItem.user.id == newItem.user.id
        }

        override fun areContentsTheSame(oldItem: MerchandiseUser, newItem: MerchandiseUser): Boolean {
            return oldItem == newItem
        }

    }
}
