/*
 * Shows featured entries in one row layout, where each entry is either an SvUser or a NonSvUser.
 * The diff callback matches entries only of the same kind, by id, and then compares whole entries
 * for content. Binding fills in the avatar, name and accredited mark. A click on an SvUser row
 * passes its User to onUserClick.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserMediumItemBinding
import app.display.UserItem
import app.featuring.FeaturingUser
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.User

class FeaturingUserAdapter(val onUserClick: ((User) -> Unit)?) :
    ListAdapter<FeaturingUser, RecyclerView.ViewHolder>(FeaturingUserDiffCallback()) {

    class FeaturingUserViewHolder(
        val binding: UserMediumItemBinding,
        val featuringUserListener: ((User) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_TYPE = 0
        }
    }


    class FeaturingUserDiffCallback : DiffUtil.ItemCallback<FeaturingUser>() {
        override fun areItemsTheSame(oldItem: FeaturingUser, newItem: FeaturingUser): Boolean {
            // An SvUser and a NonSvUser never count as the same item, even when their ids are
            // equal.
            return when {
                oldItem is FeaturingUser.SvUser && newItem is FeaturingUser.SvUser -> {
                    oldItem.user.id == newItem.user.id
                }
                oldItem is FeaturingUser.NonSvUser && newItem is FeaturingUser.NonSvUser -> {
                    oldItem.id == newItem.id
                }
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: FeaturingUser, newItem: FeaturingUser): Boolean =
            oldItem == newItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val featuringUser = getItem(position)
        // onCreateViewHolder builds only FeaturingUserViewHolder, whatever the viewType, so this
        // cast holds.
        val viewHolder = (holder as FeaturingUserViewHolder)
        viewHolder.bindData(featuringUser)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: UserMediumItemBinding = UserMediumItemBinding.inflate(inflater, parent)
        return FeaturingUserViewHolder(binding, onUserClick)
    }

    private fun FeaturingUserViewHolder.bindData(featuringUser: FeaturingUser) = when (featuringUser) {
        is FeaturingUser.SvUser -> {
            // UserItem supplies the image URI, nickname and accredited flag shown for this user.
            val userItem = UserItem(featuringUser.user)
            binding.medium.avatar.setImageURI(userItem.imageUri, null)
            binding.medium.name.text = userItem.nickname
            binding.medium.name.setAccredited(userItem.accredited)
            binding.root.setOnClickListener {
                // When onUserClick was null, the click does nothing.
                featuringUserListener?.invoke(
                    featuringUser.user
                )
            }
        }
        is FeaturingUser.NonSvUser -> {
            // Holders are reused, so each field an SvUser bind sets is set again here. That means
            // the name, a false accredited mark, a cleared image with a placeholder, and a click
            // listener that replaces any earlier one.
            binding.medium.name.text = featuringUser.name
            binding.medium.name.setAccredited(false)
            binding.medium.avatar.setImageURI(null as String?, null)
            binding.medium.avatar.hierarchy.setPlaceholderImage(R.drawable.avatar_placeholder)
            // Users outside the service have no profile to open
            binding.root.setOnClickListener { }
        }
    }
}
