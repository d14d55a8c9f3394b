/*
 * Lists users in one row layout, showing avatar, nickname and accredited mark read through a
 * UserItem wrapper. List changes are diffed by UserDiffCallback. A row click is routed through
 * DispatchClickListener with kind 0, which casts the target back to UserViewHolder and invokes the
 * holder's own userClickListener with the bound user.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.UserDiffCallback
import app.binding.UserMediumItemBinding
import app.display.UserItem
import com.lorvinix.lorvinix.model.domain.User

/**
 * user item adapter
 */
class UserListAdapter(
    val userClickListener: ((User) -> Unit)? = null,
) : ListAdapter<User, RecyclerView.ViewHolder>(UserDiffCallback()) {

    /**
     * All rows share one view type, and the adapter's optional callback is passed into each
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        UserViewHolder(
            UserMediumItemBinding.inflate(LayoutInflater.from(parent.context), parent),
            userClickListener
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UserViewHolder).bindData(getItem(position))
    }

    class UserViewHolder(
        private val binding: UserMediumItemBinding,
        val userClickListener: ((User) -> Unit)? = null,
    ) : RecyclerView.ViewHolder(binding.root) {


        fun bindData(user: User) {
            // Display values come from the UserItem wrapper rather than from the User directly.
            val userItem = UserItem(user)
            binding.medium.run {
                avatar.setImageURI(userItem.imageUri, null)
                name.text = userItem.nickname
                name.setAccredited(userItem.accredited)
            }

            // A click hands the user to userClickListener
            binding.root.apply {
                // Kind 0 selects the user-row behaviour, which requires this holder and a User. A
                // new listener is made on every bind, so a recycled row reports the user it
                // currently shows.
                setOnClickListener(
                    DispatchClickListener(this@UserViewHolder, user, 0)

                )
            }
        }
    }
}
