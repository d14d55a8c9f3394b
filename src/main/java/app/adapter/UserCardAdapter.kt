/*
 * Shows users as cards in a list diffed by UserDiffCallback, all built as UserCardViewHolder with
 * the adapter's listener and config. The config decides whether each card shows a follow button;
 * the button and the card body each report a click for the bound user through the listener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserCardBinding3
import app.util.setGone
import app.util.setVisible
import com.lorvinix.lorvinix.model.domain.User

class UserCardAdapter(
  private val listener: Listener,
  private val config: UserCardAdapterConfig
) : ListAdapter<User, RecyclerView.ViewHolder>(UserDiffCallback()) {

  interface Listener {
    fun onUserFollowed(user: User)
    fun onUserUnfollowed(user: User)
  }

  class UserCardViewHolder(
    val binding: UserCardBinding3,
    val listener: Listener,
    private val config: UserCardAdapterConfig
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(user: User) {
      with(binding.cardTwo) {
        bindUser(user, true, null, true)

        if (config.showFollowBtn) {
          // A null isFollow shows the button as not followed.
          this.followBtn.setToggle(user.isFollow == true)
          this.followBtn.setVisible()
          // The listener's onUserFollowed toggles the follow, whichever state the button shows.
          this.followBtn.setOnClickListener {
            listener.onUserFollowed(user)
          }
        } else {
          this.followBtn.setGone()
        }
      }
      // The card opens the user's profile: the listeners do that in onUserUnfollowed.
      binding.root.setOnClickListener {
        listener.onUserUnfollowed(user)
      }
    }
  }

  data class UserCardAdapterConfig(
    val showFollowBtn: Boolean = true
  )

  companion object {
    /** The config under the short name the featured-users row and ProducerFunction build it by. */
    @Suppress("FunctionName")
    fun Config(showFollowBtn: Boolean = true) = UserCardAdapterConfig(showFollowBtn)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = UserCardBinding3.inflate(
      LayoutInflater.from(parent.context),
      parent
    )

    // Every holder gets the same listener and config, so changing either needs a new adapter.
    return UserCardViewHolder(binding, listener, config)
  }

  /**
   * The cast holds because onCreateViewHolder only ever returns UserCardViewHolder.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as UserCardViewHolder).bind(getItem(position))
  }
}
