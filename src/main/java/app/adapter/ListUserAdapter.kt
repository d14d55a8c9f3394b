/*
 * Lists users in a RecyclerView, optionally mixed with section title rows. Items are a sealed
 * type, and each item class maps to an enum ordinal used as its view type. Title rows bind to a
 * section header holder. User rows bind to a UserViewHolder whose visible parts are fixed once at
 * creation: a part is shown when its provider or click handler is present in the config. On bind,
 * a user row gets its avatar, nickname and accreditation, then the provider results and any click
 * handlers from the config. submitUsers produces only user items, so title rows must come through
 * submitList directly.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListUserBinding
import app.binding.ListHeadButtonBinding2 as SectionHeaderBinding
import app.display.UserViewItem
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.widget.ListUser
import com.lorvinix.lorvinix.view.widget.StatusToggleButton

class ListUserAdapter constructor(
    private val config: ListUserConfig,
) : ListAdapter<ListUserAdapter.ListUserItem, RecyclerView.ViewHolder>(
    diffCallback
) {

    companion object {
        /**
         * A single stateless diff callback is shared by every adapter instance.
         */
        private val diffCallback = UserItemDiffCallback()
    }

    /**
     * Decides which parts of a user row are shown and how the row reacts to clicks.
     */
    data class ListUserConfig(
        val actionProvider: ((UserViewItem) -> String?)? = null,
        val gradeProvider: ((UserViewItem) -> String?)? = null,
        val gradeIconProvider: ((UserViewItem) -> String?)? = null,
        val metaTextProvider: ((UserViewItem) -> String?)? = null,
        val onItemClicked: ((User) -> Unit)? = null,
        val statusButtonType: StatusToggleButton.ButtonType = StatusToggleButton.ButtonType.FOLLOW,
        val onStatusButtonClicked: ((User) -> Unit)? = null,
    )

    /**
     * Because the class is sealed, the when in getItemViewType covers every case without an else
     * branch.
     */
    sealed class ListUserItem {
        data class TitleItem(val title: String) : ListUserItem()
        data class UserItem(val user: User) : ListUserItem()
    }

    /**
     * The ordinals serve as the view type ints, and onCreateViewHolder maps them back with
     * entries[viewType]. Both sides use the same enum, so they stay in step.
     */
    enum class ItemType2 {
        TITLE, USER
    }

    class UserViewHolder(val itemBinding: ListUserBinding, val config: ListUserConfig) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Visibility is set once per holder at creation. The config is adapter-wide, so every user
         * row shows the same parts.
         */
        init {
            config.let { config ->
                itemBinding.user.apply {
                    ListUser.ListUserVisibilityConfig(
                        isShowAction = config.actionProvider != null,
                        isShowGrade = config.gradeProvider != null,
                        isShowGradeIcon = config.gradeIconProvider != null,
                        isShowMetaText = config.metaTextProvider != null,
                        isShowStatusToggleButton = config.onStatusButtonClicked != null,
                    ).also {
                        setListUserVisibilityConfig(it)
                    }

                    statusButtonType = config.statusButtonType
                }
            }
        }
    }

    fun submitUsers(users: List<User>?) {
        // A null argument submits null, which ListAdapter treats as an empty list.
        submitList(users?.map { ListUserItem.UserItem(it) })
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListUserItem.TitleItem -> ItemType2.TITLE.ordinal
            is ListUserItem.UserItem -> ItemType2.USER.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ItemType2.entries[viewType]) {
            ItemType2.TITLE -> {
                val binding = SectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionHeaderViewHolder(binding)
            }

            ItemType2.USER -> {
                val binding = ListUserBinding.inflate(LayoutInflater.from(parent.context), parent)
                UserViewHolder(binding, config)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SectionHeaderViewHolder -> {
                // The holder type follows the item class through getItemViewType, so this cast
                // matches the item at this position.
                val item = getItem(position) as ListUserItem.TitleItem
                val stringId = item.title
                val config = SectionHeaderViewHolder.DEFAULT_VALUE
                holder.bind(title = stringId, onClick = config)
            }

            is UserViewHolder -> {
                val user = (getItem(position) as ListUserItem.UserItem).user
                // The display fields and every provider read from this wrapper, not from the raw
                // user.
                val userViewItem = UserViewItem(user)
                holder.itemBinding.user.apply {
                    setAvatarImageURI(userViewItem.imageUri)
                    nickName = userViewItem.nickname
                    setAccredited(userViewItem.accredited)

                    holder.config.let { config ->

                        action = config.actionProvider?.invoke(userViewItem)
                        grade = config.gradeProvider?.invoke(userViewItem)
                        metaText = config.metaTextProvider?.invoke(userViewItem)
                        setGradeIconImageURI(config.gradeIconProvider?.invoke(userViewItem))

                        if (config.onStatusButtonClicked != null) {
                            // A null follow state is shown as not followed.
                            setStatusButtonToggle(user.isFollow ?: false)
                            // The handler is set again on each bind so that a recycled row acts on
                            // its current user.
                            setOnStatusButtonClickListener {
                                // onStatusButtonClicked is a val checked just above, so it is
                                // non-null here.
                                config.onStatusButtonClicked.invoke(user)
                            }
                        }

                        // A row click handler is set only when the config has one, and the config
                        // never changes for the holder.
                        config.onItemClicked?.also { onItemClicked ->
                            holder.itemBinding.root.setOnClickListener {
                                onItemClicked.invoke(user)
                            }
                        }
                    }
                }
            }
        }
    }

    class UserItemDiffCallback : DiffUtil.ItemCallback<ListUserItem>() {
        override fun areItemsTheSame(oldItem: ListUserItem, newItem: ListUserItem): Boolean {
            // Titles match by text and users by id, and a title never matches a user.
            return when {
                oldItem is ListUserItem.TitleItem && newItem is ListUserItem.TitleItem -> {
                    oldItem.title == newItem.title
                }

                oldItem is ListUserItem.UserItem && newItem is ListUserItem.UserItem -> {
                    oldItem.user.id == newItem.user.id
                }

                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: ListUserItem, newItem: ListUserItem): Boolean {
            // Data class equality is used, so any change that User's equals sees triggers a
            // rebind.
            return when {
                oldItem is ListUserItem.TitleItem && newItem is ListUserItem.TitleItem -> {
                    oldItem == newItem
                }

                oldItem is ListUserItem.UserItem && newItem is ListUserItem.UserItem -> {
                    oldItem == newItem
                }

                else -> false
            }
        }
    }
}
