/*
 * Matches users by id for identity and by equals for content, so a user whose id stays the same is
 * rebound, not removed and re-added, when equals reports a change.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lorvinix.lorvinix.model.domain.User

class UserDiffCallback : DiffUtil.ItemCallback<User>() {

  override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
    return oldItem == newItem
  }
}
