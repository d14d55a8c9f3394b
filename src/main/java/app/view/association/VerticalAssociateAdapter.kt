/*
 * Lists associates vertically along with button and placeholder rows and reports taps on an
 * associate to OnAssociateClickListener. Each Item carries its layout id as view type;
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills associate rows and
 * the button row while placeholder rows stay as inflated.
 */
package app.view.association

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.NoContentViewHolder
import app.binding.EmptyStateBinding
import app.binding.ListHeadButtonBinding2
import app.binding.ListUserBinding
import app.display.UserItem
import app.util.setGone
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Associate
import com.lorvinix.lorvinix.view.widget.ListUser

class VerticalAssociateAdapter(
        private val listener: OnAssociateClickListener
) : ListAdapter<VerticalAssociateAdapter.Item, RecyclerView.ViewHolder>(
        AssociateDiffCallback()
) {

    /**
     * viewType is a layout resource id; onCreateViewHolder accepts only list_user, empty_state,
     * list_head_button2 and find_artists_empty_hint and throws for anything else.
     */
    sealed class Item(val viewType: Int) {
        data class AssociateItem(val associate: Associate) : Item(R.layout.list_user)
        /**
         * The caller supplies the layout id; a value onCreateViewHolder does not accept makes it
         * throw.
         */
        class PlaceholderItem(type: Int) : Item(type)
        class ButtonItem : Item(R.layout.list_head_button2)
    }

    class AssociateDiffCallback : DiffUtil.ItemCallback<Item>() {
        /**
         * PlaceholderItem and ButtonItem are plain classes compared by identity, so a new instance
         * counts as the same item with changed contents and is rebound.
         */
        override fun areContentsTheSame(oldItem: Item, newItem: Item) =
                oldItem == newItem

        /**
         * Associates match by id; any two placeholders, or any two buttons, match each other
         * regardless of layout.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item) =
                if (oldItem is Item.AssociateItem && newItem is Item.AssociateItem) {
                    oldItem.associate.id == newItem.associate.id
                } else {
                    (oldItem is Item.PlaceholderItem && newItem is Item.PlaceholderItem)
                            || (oldItem is Item.ButtonItem && newItem is Item.ButtonItem)
                }

    }

    class AssociateViewHolder(val itemBinding: ListUserBinding) :
            RecyclerView.ViewHolder(itemBinding.list) {
        /**
         * Runs once per holder, not per bind, so every associate this holder later shows keeps the
         * meta text visible.
         */
        init {
            ListUser.ListUserVisibilityConfig(
                    isShowMetaText = true
            ).let {
                itemBinding.user.setListUserVisibilityConfig(it)
            }
        }

        fun bindForAssociatePage(associate: Associate, listener: OnAssociateClickListener) {
            val userItem = UserItem(associate.toUser)
            itemBinding.user.apply {
                setAvatarImageURI(userItem.imageUri)
                setNickName(userItem.nickname)
                setAccredited(userItem.accredited)
                setMetaText(userItem.welcomeMessage)
            }
            // Each bind replaces the click listener, so a tap reports the associate currently
            // bound, not one from an earlier use of the holder.
            itemBinding.list.setOnClickListener {
                listener.onAssociateClick(associate)
            }
        }
    }

    class ButtonViewHolder(val itemBinding: ListHeadButtonBinding2) :
            RecyclerView.ViewHolder(itemBinding.root)

    interface OnAssociateClickListener {
        fun onAssociateClick(associate: Associate)
    }

    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders for empty_state and find_artists_empty_hint match neither branch and are left as
        // inflated.
        when (holder) {
            is AssociateViewHolder -> {
                // The cast relies on list_user being used only by AssociateItem.
                val associate = (getItem(position) as Item.AssociateItem).associate

                holder.bindForAssociatePage(
                        associate = associate,
                        listener = listener
                )
            }
            is ButtonViewHolder -> {
                holder.itemBinding.also {
                    // The title is fixed text and the more button is hidden on every bind, so the
                    // button row shows no data from its item.
                    it.head.title.text =
                            holder.itemView.context.getString(R.string.button_action_see_partners)

                    it.moreBtn.setGone()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_user -> {
                ListUserBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                ).let {
                    AssociateViewHolder(it)
                }
            }
            R.layout.empty_state -> {
                EmptyStateBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                ).let {
                    NoContentViewHolder(it, null)
                }
            }
            R.layout.list_head_button2 -> {
                ListHeadButtonBinding2.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                ).let {
                    ButtonViewHolder(it)
                }
            }
            R.layout.find_artists_empty_hint -> {
                // A bare holder with no binding; nothing in this adapter sets its content.
                object : RecyclerView.ViewHolder(
                        LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                ) {}
            }
            else -> {
                throw IllegalArgumentException("Unsupported type")
            }
        }
    }
}
