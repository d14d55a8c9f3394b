/*
 * Shows users as large rows through a diffing ListAdapter. Each UserItem holds a user, its meta
 * text and an optional click callback; the diff callback matches rows by user id and compares
 * contents through UserItem equality.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserLargeBinding
import app.common.HashHelper
import app.display.UserDisplay
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.studio.StudioActivity

/**
 * Items are typed Any but cast to UserItem on bind and diff, so any other item type throws
 * ClassCastException.
 */
class UserListAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(UserItemCallback()) {

    class UserItem(
        val user: User,
        val metaText: String,
        val onItemClicked: ((User) -> Unit)?
    ) {
        /**
         * Derives the meta text from the user's welcome message.
         */
        constructor(user: User, onItemClicked: ((User) -> Unit)?) : this(user, UserDisplay(user).welcomeMessage, onItemClicked)

        /**
         * Callbacks compare by reference, so a lambda recreated for each submitted list makes
         * otherwise equal items differ and rebinds their rows.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserItem) return false

            return this.user == other.user
                && this.metaText == other.metaText
                && this.onItemClicked == other.onItemClicked
        }

        /**
         * A null callback adds 0 to the hash.
         */
        override fun hashCode(): Int {
            return HashHelper.combine(user.hashCode() * 31, 31, metaText) + (onItemClicked?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "UserAdapterItem(user=$user, metaText=$metaText, onItemClicked=$onItemClicked)"
        }
    }

    class UserViewHolder(val binding: UserLargeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder =
        UserViewHolder(UserLargeBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val userViewHolder = holder as UserViewHolder
        val adapterItem = getItem(position) as UserItem

        val userDisplay = UserDisplay(adapterItem.user)

        userViewHolder.binding.user.apply {
            avatar.setImageURI(adapterItem.user.profile?.image)
            name.text = userDisplay.nickname
            name.setAccredited(userDisplay.accredited)
            metaText.text = adapterItem.metaText
        }

        val context = holder.itemView.context
        /**
         * Click handling is left untouched inside StudioActivity; elsewhere a null callback clears
         * any listener left on a recycled row.
         */
        if (context !is StudioActivity) {
            adapterItem.onItemClicked?.let { invoke ->
                userViewHolder.binding.root.setOnClickListener { invoke(adapterItem.user) }
            } ?: userViewHolder.binding.root.setOnClickListener(null)
        }
    }

    class UserItemCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Rows are the same item when their user ids match, even if other fields changed.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            (oldItem as UserItem).user.id == (newItem as UserItem).user.id

        /**
         * Compares user, meta text and callback through UserItem.equals.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            (oldItem as UserItem) == (newItem as UserItem)
    }
}
