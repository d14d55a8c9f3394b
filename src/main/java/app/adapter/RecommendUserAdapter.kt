/*
 * Shows a recommended-users list made of header rows with a title and description, and user rows
 * with a follow button, on top of a ListAdapter that diffs each submitted list. Each AdapterItem
 * subtype maps to an ItemType whose ordinal is the view type. onCreateViewHolder turns that number
 * back into the enum, and onBindViewHolder picks its branch from the holder class. User-row clicks
 * go to the one Listener given to the constructor.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListHeadDescriptionBinding
import app.binding.ListUserBinding
import app.core.RecommendListUiModel
import app.display.UserItem
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.widget.ListUser

class RecommendUserAdapter(
    private val listener: Listener
) : ListAdapter<RecommendUserAdapter.AdapterItem, RecyclerView.ViewHolder>(
    diffCallback
) {
    /**
     * The when needs no else because AdapterItem is sealed; onCreateViewHolder reads the ordinal
     * back through the same enum, so the two stay in step if the entries are reordered.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AdapterItem.UserItem -> ItemType.USER.ordinal
            is AdapterItem.TitleWithDescriptionItem -> ItemType.TITLE_WITH_DESCRIPTION.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A number that is no ItemType ordinal makes entries[viewType] throw; for example, USER
        // gives 1 in getItemViewType and maps back to USER here.
        return when (ItemType.entries[viewType]) {
            ItemType.USER -> {
                val binding = ListUserBinding.inflate(LayoutInflater.from(parent.context), parent)
                UserViewHolder(binding, listener)
            }
            ItemType.TITLE_WITH_DESCRIPTION -> {
                val binding = ListHeadDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent)
                ItemViewHolder(binding)
            }
        }
    }

    /**
     * The holder was created for this position's view type, which is what makes each branch's cast
     * of getItem valid.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserViewHolder -> {
                val item = getItem(position) as AdapterItem.UserItem
                val recommendListUiModel = item.uiModel
                val user = recommendListUiModel.user
                val userItem = UserItem(user)

                val binding = holder.binding

                val listUser = binding.user
                listUser.setAvatarImageURI(userItem.imageUri)
                listUser.nickName = userItem.nickname
                listUser.setAccredited(userItem.accredited)
                listUser.metaText = userItem.welcomeMessage
                listUser.setOnStatusButtonClickListener {
                    listener.onFollowClick(user)
                }

                // Loading and toggle state come from the ui model on every bind, so a recycled
                // holder keeps nothing of the previous user's button state.
                val statusButton = listUser.statusButton
                if (recommendListUiModel.isProgressFollow) {
                    statusButton.showLoading()
                } else {
                    statusButton.hideLoading()
                }
                statusButton.setToggle(recommendListUiModel.isFollowing)
                statusButton.setOnClickListener {
                    // isToggled is read at click time: a button set from isFollowing = true sends
                    // onUnfollowClick, one set from false sends onFollowClick.
                    if (statusButton.isToggled) {
                        listener.onUnfollowClick(user)
                    } else {
                        listener.onFollowClick(user)
                    }
                }

                binding.list.setOnClickListener {
                    listener.onProfileClick(user)
                }
            }
            is ItemViewHolder -> {
                val item = getItem(position) as AdapterItem.TitleWithDescriptionItem
                val title = item.title
                val description = item.description
                val binding = holder.binding
                val listHeadDescription = binding.root
                listHeadDescription.title = title
                listHeadDescription.description = description
            }
        }
    }

    sealed class AdapterItem {
        data class UserItem(val uiModel: RecommendListUiModel): AdapterItem()
        data class TitleWithDescriptionItem(val title : String, val description : String): AdapterItem()
    }

    /**
     * 使用 DiffUtil 計算兩個列表之間的差異。
     */
    class RecommendDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {
        /**
         * Both subtypes are data classes, so == compares their whole content; items of different
         * subtypes never match.
         */
        override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
            return if (oldItem is AdapterItem.UserItem && newItem is AdapterItem.UserItem) {
                oldItem == newItem
            } else if (oldItem is AdapterItem.TitleWithDescriptionItem && newItem is AdapterItem.TitleWithDescriptionItem) {
                oldItem == newItem
            } else {
                false
            }
        }

        /**
         * User rows keep their identity by user id, so a change in follow state rebinds the row in
         * place; a header row is the same item only if both texts match, so editing either
         * replaces it.
         */
        override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
            return if (oldItem is AdapterItem.UserItem && newItem is AdapterItem.UserItem) {
                oldItem.uiModel.user.id == newItem.uiModel.user.id
            } else if (oldItem is AdapterItem.TitleWithDescriptionItem && newItem is AdapterItem.TitleWithDescriptionItem) {
                oldItem == newItem
            } else {
                false
            }
        }
    }

    /**
     * 將 RecommendDiffCallback 設定為 diffCallback， DiffUtil 來計算兩個列表之間的差異
     */
    companion object {
        /**
         * One shared instance is passed to the ListAdapter constructor.
         */
        val diffCallback = RecommendDiffCallback()
    }

    class UserViewHolder(
        val binding: ListUserBinding,
        val listener: Listener
    ) : RecyclerView.ViewHolder(binding.list) {
        /**
         * Applied once per holder at creation, not on each bind, so it holds for every user the
         * holder later shows.
         */
        init {
            binding.user.setListUserVisibilityConfig(ListUser.ListUserVisibilityConfig(false, false, false, true, true))
        }
    }

    enum class ItemType {
        TITLE_WITH_DESCRIPTION,
        USER
    }

    interface Listener {
        fun onFollowClick(user: User)
        fun onUnfollowClick(user: User)
        fun onProfileClick(user: User)
    }
}
