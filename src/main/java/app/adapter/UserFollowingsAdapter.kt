/*
 * Lists followed users with a header and an empty-state row, each a ListItem mapped to its own
 * view type and holder. ItemDiffCallback keys user rows by the followed user's id, so a follow or
 * loading change in the model rebinds the row in place. User rows report follow, unfollow and
 * profile clicks through the listener; the empty state's button calls onActionClicked.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyStateBinding as ItemNoContentBinding
import app.binding.ListHeadButtonBinding2
import app.binding.UserToggleBinding
import app.core.FollowingListUiModel
import app.display.UserItem
import app.util.formatDate
import app.util.time.DatePattern
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.User

/**
 * An [RecyclerView.Adapter] to display a list of [User]
 */
class UserFollowingsAdapter(
  private val listener: Listener,
) : ListAdapter<UserFollowingsAdapter.ListItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

  /**
   * Types travel as ordinals and are turned back by indexing entries, so both sides stay in step
   * whatever the order of these constants.
   */
  enum class ViewType {
    USER,
    HEADER,
    NO_CONTENT
  }

  interface Listener {
    fun onActionClicked()
    fun onFollowClicked(user: User)
    fun onUserProfileClicked(user: User)
    fun onUnfollowClicked(user: User)
  }

  sealed class ListItem {
    data class UserItem(val item: FollowingListUiModel) : ListItem()
    data object HeaderItem : ListItem()
    data object NoContentItem : ListItem()
  }

  override fun getItemViewType(position: Int) = when (getItem(position)) {
    is ListItem.UserItem -> ViewType.USER.ordinal
    is ListItem.HeaderItem -> ViewType.HEADER.ordinal
    is ListItem.NoContentItem -> ViewType.NO_CONTENT.ordinal
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Each holder cast matches the type getItemViewType gave for the same position.
    when (val item = getItem(position)) {
      is ListItem.UserItem -> {
        (holder as UserViewHolder).bind(
          item.item
        )
      }

      is ListItem.HeaderItem -> {
        // The header always shows this one string resource, since HeaderItem carries no title.
        val title = holder.itemView.context.getString(R.string.common_popular_channel)
        (holder as SectionHeaderViewHolder).bind(title = title)
      }

      is ListItem.NoContentItem -> {
        val actionTitle = holder.itemView.context.getString(R.string.top_toolbar_follows)
        (holder as NoContentViewHolder).bind(actionTitle)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (ViewType.entries[viewType]) {
      ViewType.USER -> {
        val binding = UserToggleBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )

        UserViewHolder(
          binding = binding,
          listener = listener,
        )
      }

      ViewType.HEADER -> {
        val binding = ListHeadButtonBinding2.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )

        SectionHeaderViewHolder(
          itemBinding = binding
        )
      }

      ViewType.NO_CONTENT -> {
        val binding = ItemNoContentBinding.inflate(
          LayoutInflater.from(parent.context),
          parent
        )

        NoContentViewHolder(binding) { listener.onActionClicked() }
      }
    }
  }

  class ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
      return when {
        // Two user rows are the same item when their followed user ids match, even if the rest of
        // the model differs.
        oldItem is ListItem.UserItem && newItem is ListItem.UserItem -> {
          val oldUser = oldItem.item
          val newUser = newItem.item

          oldUser.followingUser.user.id == newUser.followingUser.user.id
        }

        // Header and empty-state items are objects, so any two of the same kind count as one item.
        oldItem is ListItem.HeaderItem && newItem is ListItem.HeaderItem -> {
          true
        }

        oldItem is ListItem.NoContentItem && newItem is ListItem.NoContentItem -> {
          true
        }

        else -> {
          // Rows of different kinds never match, so switching from the empty state to users
          // removes and inserts rows rather than rebinding them.
          false
        }
      }
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
      // Uses ListItem equality; for UserItem that compares the wrapped model through its own
      // equals.
      return oldItem == newItem
    }
  }

  class UserViewHolder(
    private val binding: UserToggleBinding,
    val listener: Listener,
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(artistItem: FollowingListUiModel) {
      val user = artistItem.followingUser.user
      val userItem = UserItem(user)

      with(binding.user) {
        this.avatar.setImageURI(user.profile?.image)
        this.name.text = userItem.nickname
        this.name.setAccredited(userItem.accredited)
        // Set to null when createdAt is null, so no follow date shows.
        this.metaText.text =
          artistItem.followingUser.createdAt?.formatDate(DatePattern.FULL_DATE)
      }

      binding.toggle.apply {
        // Both branches run so a recycled toggle never keeps the loading state of a row bound
        // earlier.
        if (artistItem.isProgressFollow) showLoading() else hideLoading()

        setToggle(artistItem.isFollowing)

        setOnClickListener {
          // The button's state is read at click time, not artistItem.isFollowing, so the choice
          // follows whatever the toggle shows when tapped.
          if (isToggled) {
            listener.onFollowClicked(user)
          } else {
            listener.onUnfollowClicked(user)
          }
        }
      }

      binding.root.setOnClickListener {
        listener.onUserProfileClicked(user)
      }
    }
  }
}
