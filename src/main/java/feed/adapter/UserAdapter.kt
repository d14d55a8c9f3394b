/*
 * Shows users as avatar rows in a ListAdapter whose items are typed Any but must all be User
 * objects, since both the diff callback and binding cast them. UserDiffCallback matches rows by id
 * and treats a row as changed only when its image, nickname or accreditation flag differs. Binding
 * fills the avatar, nickname and badge and sets a click listener.
 */
package feed.adapter

import app.binding.AvatarRowBinding
import app.ui.SwitchClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.User

class UserAdapter(private val onUserClicked: (User) -> Unit) : ListAdapter<Any, UserAdapter.UserViewHolder>(UserDiffCallback()) {

    class UserViewHolder(val binding: AvatarRowBinding, val onClick: (User) -> Unit) : RecyclerView.ViewHolder(binding.root)

    class UserDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // A non-User item makes this cast throw ClassCastException during diffing.
            return (oldItem as User).id == (newItem as User).id
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldUser = oldItem as User
            val newUser = newItem as User
            // Only these fields are compared, so a change to any other user field does not rebind
            // the row.
            return oldUser.id == newUser.id &&
                oldUser.profile?.image == newUser.profile?.image &&
                oldUser.profile?.nickname == newUser.profile?.nickname &&
                oldUser.profile?.isAccredited == newUser.profile?.isAccredited
        }
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = getItem(position) as User
        val binding = holder.binding
        binding.avatar.setImageURI(user.profile?.image)
        binding.nickname.text = user.profile?.nickname
        // Accredited users get a badge drawable at the end of their nickname
        binding.nickname.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, if (user.profile?.isAccredited == true) R.drawable.ic_accredited_small else 0, 0
        )
        // The listener is replaced on every bind, so a recycled row acts on the user it now shows.
        binding.root.setOnClickListener(SwitchClickListener(holder, user, 6))
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binding = AvatarRowBinding.inflate(inflater, parent, false)
        return UserViewHolder(binding, onUserClicked)
    }
}
