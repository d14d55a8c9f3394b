/*
 * Shows a RecyclerView list of blocked users, unblocked users and one header row, and diffs them
 * through ListAdapter. Each UserAdapterItem subtype maps to an enum ordinal as its view type.
 * onCreateViewHolder turns that ordinal back into the matching holder, and onBindViewHolder fills
 * it. Taps on a row's status button or on the header link go to the UserActionListener. Nothing in
 * this class changes the list, so a row only reflects a new state or isProgressing flag once a new
 * list is submitted.
 */
package app.rennomex

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.LabelRowBinding
import app.binding.ListUserBinding
import app.display.UserItem
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.BlockedUser
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.widget.ListUser
import com.lorvinix.lorvinix.view.widget.StatusToggleButton

class BlockedUserAdapter(
    private val listener: UserActionListener
) : ListAdapter<UserAdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Always true; it is passed to both user holders, so every user row gets studio styling.
     */
    private val studioStyle: Boolean = true

    companion object {
        // 定義項目比較邏輯
        private val DIFF_CALLBACK = UserDiffCallback()
    }

    class UserDiffCallback : DiffUtil.ItemCallback<UserAdapterItem>() {
        /**
         * User rows match by id within the same subtype, and any two headers match. A blocked row
         * and an unblocked row for the same id never match, so DiffUtil treats a change in blocked
         * state as one removal plus one insertion.
         */
        override fun areItemsTheSame(oldItem: UserAdapterItem, newItem: UserAdapterItem): Boolean {
            return when {
                oldItem is UserAdapterItem.BlockedUserItem && newItem is UserAdapterItem.BlockedUserItem ->
                    oldItem.blockedUser.id == newItem.blockedUser.id
                oldItem is UserAdapterItem.UnblockedUserItem && newItem is UserAdapterItem.UnblockedUserItem ->
                    oldItem.user.id == newItem.user.id
                else -> oldItem is UserAdapterItem.HeaderItem && newItem is UserAdapterItem.HeaderItem
            }
        }

        override fun areContentsTheSame(oldItem: UserAdapterItem, newItem: UserAdapterItem): Boolean {
            // Uses data-class equality, so a change in isProgressing alone causes a rebind;
            // HeaderItem is a single object, so headers always compare equal.
            return oldItem == newItem
        }
    }


    // 各項目類型
    enum class UserItemType {
        BLOCKED_USER_ITEM, // 已封鎖
        UNBLOCKED_USER_ITEM, // 未封鎖
        HEADER_ITEM // 標題列
    }

    // 取得不同項目類型
    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class; onCreateViewHolder must handle every
        // ordinal returned here.
        return when(getItem(position)) {
            is UserAdapterItem.BlockedUserItem -> UserItemType.BLOCKED_USER_ITEM.ordinal
            is UserAdapterItem.UnblockedUserItem -> UserItemType.UNBLOCKED_USER_ITEM.ordinal
            is UserAdapterItem.HeaderItem -> UserItemType.HEADER_ITEM.ordinal
        }
    }

    interface UserActionListener {
        fun onBlockedUserToggle(blockedUser: BlockedUser)
        fun onUnblockUser(user: User)
        // 標題列連結點擊
        fun onHeaderAction()
    }

    class BlockedUserViewHolder(
        val binding: ListUserBinding,
        studioStyle: Boolean
    ) : RecyclerView.ViewHolder(binding.list)
    {
        init {
            // Both user holders show the meta text and the status toggle; blocked and unblocked
            // rows differ only in the toggle state set in onBindViewHolder.
            val listUserVisibilityConfig = ListUser.ListUserVisibilityConfig(
                isShowMetaText = true,
                isShowStatusToggleButton = true
            )
            binding.user.apply {
                setListUserVisibilityConfig(listUserVisibilityConfig)
                setStudioStyle(studioStyle)
                statusButtonType = StatusToggleButton.ButtonType.BLOCK
            }
        }
    }


    class HeaderViewHolder(
        val binding: LabelRowBinding,
        val listener: UserActionListener
    ) : RecyclerView.ViewHolder(binding.rootView)
    {

    }

    class UnblockedUserViewHolder(
        val binding: ListUserBinding,
        studioStyle: Boolean
    ) : RecyclerView.ViewHolder(binding.list)
    {
        init {
            // Configured the same way as the blocked holder, including the BLOCK button type.
            val listUserVisibilityConfig = ListUser.ListUserVisibilityConfig(
                isShowMetaText = true,
                isShowStatusToggleButton = true
            )
            binding.user.apply {
                setListUserVisibilityConfig(listUserVisibilityConfig)
                setStudioStyle(studioStyle)
                statusButtonType = StatusToggleButton.ButtonType.BLOCK
            }
        }
    }

    // 根據指定的 viewType 建立對應的 ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        // viewType is an ordinal from getItemViewType; any unknown value throws
        // IllegalArgumentException.
        return when (viewType) {
            UserItemType.BLOCKED_USER_ITEM.ordinal -> BlockedUserViewHolder(
                ListUserBinding.inflate(LayoutInflater.from(parent.context), parent),
                studioStyle
            )

            UserItemType.UNBLOCKED_USER_ITEM.ordinal -> {
                UnblockedUserViewHolder(
                    ListUserBinding.inflate(LayoutInflater.from(parent.context), parent),
                    studioStyle
                )
            }

            UserItemType.HEADER_ITEM.ordinal -> {
                // The header row is inflated without attaching it to the parent, and its binding
                // is built by hand; a missing textView child fails at once with the resource name
                // in the message.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.label_row, parent, false)
                val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.textView)
                    )
                HeaderViewHolder(
                    LabelRowBinding(view as LinearLayout, titleText),
                    listener
                )
            }

            else -> {
                throw IllegalArgumentException("Invalid view type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            // 綁定未封鎖用戶
            is UnblockedUserViewHolder -> {
                // The cast holds because this holder was created for this item's subtype through
                // getItemViewType.
                val unblockedUserItem = getItem(position) as UserAdapterItem.UnblockedUserItem
                val user = unblockedUserItem.user
                val userItem = UserItem(user)

                holder.binding.user.apply {
                    setAvatarImageURI(userItem.imageUri)
                    nickName = userItem.nickname
                    setAccredited(userItem.accredited)
                    metaText = userItem.getIdentityText(binding.root.context)

                    // Toggle off marks the user as not blocked; a click reports the plain User to
                    // onUnblockUser.
                    setStatusButtonToggle(false)
                    // While a request runs, the row is disabled and plays its status animation;
                    // the animation stops once a list arrives with isProgressing false.
                    setEnabled(!unblockedUserItem.isProgressing)
                    when (unblockedUserItem.isProgressing) {
                        true -> playStatusAnimation()
                        false -> stopStatusAnimation()
                    }

                    // A new click listener is set on every bind, so a recycled holder never
                    // reports the previous row's user.
                    setOnStatusButtonClickListener {
                        listener.onUnblockUser(user)
                    }
                }
            }
            is BlockedUserViewHolder -> {
                val blockedUserItem = getItem(position) as UserAdapterItem.BlockedUserItem
                val blockedUser = blockedUserItem.blockedUser
                val userItem = UserItem(blockedUser.banned_user)

                holder.binding.user.apply {
                    setAvatarImageURI(userItem.imageUri)
                    nickName = userItem.nickname
                    setAccredited(userItem.accredited)
                    metaText = userItem.getIdentityText(binding.root.context)

                    // Toggle on marks the row as blocked; a click passes the whole BlockedUser
                    // record, not just the user.
                    setStatusButtonToggle(true)
                    setEnabled(!blockedUserItem.isProgressing)
                    when (blockedUserItem.isProgressing) {
                        true -> playStatusAnimation()
                        false -> stopStatusAnimation()
                    }
                    setOnStatusButtonClickListener {
                        listener.onBlockedUserToggle(blockedUser)
                    }
                }
            }
            // 綁定標題列
            is HeaderViewHolder ->{
                val context = holder.binding.rootView.context
                val title = context.getString(R.string.blocked_users_header)
                val linkText = context.getString(R.string.blocked_users_learn_more)
                val fullText = "$title $linkText"
                val spannable = SpannableString(fullText)
                // 將連結文字上色並設為可點擊
                val start = fullText.indexOf(linkText)
                // indexOf finds the first occurrence. For example, title "Blocked" with link
                // "Learn more" gives start 8 and end 18. If the title already contains the link
                // text, the span falls inside the title. If the link text is not found, start is
                // -1 and the header shows without styling.
                if (start >= 0) {
                    val end = linkText.length + start
                    val color = ContextCompat.getColor(context, R.color.text_highlight)
                    spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            holder.listener.onHeaderAction()
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                holder.binding.titleText.apply {
                    text = spannable
                    // LinkMovementMethod is needed for the ClickableSpan to receive taps; without
                    // it the link is only colored.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
            else -> {
                // Cannot happen for holders made by onCreateViewHolder, because every holder type
                // it creates is handled above.
                throw IllegalArgumentException("Invalid ViewHolder type: ${holder::class.java.simpleName}")
            }
        }
    }
}
