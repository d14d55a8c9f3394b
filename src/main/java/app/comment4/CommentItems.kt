package app.comment4

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.binding.UserAvatarTextBinding
import app.core.DelegateAdapterItem
import app.core.Entity2
import app.display.CommentDisplay
import app.ui.anim.ClickHandler
import app.util.visible
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.User

/**
 * Delegate for the comment rows of the comment lists: each [CommentItem] is drawn as the poster's
 * avatar and name and the comment text. Taps go to the screen through [Listener]; a tap on the row opens
 * the comment, a tap on the avatar opens its poster, and a long press opens the comment menu.
 */
class CommentItems(private val listener: Listener) :
    AdapterDelegate<CommentItems.CommentItem, CommentItems.CommentHolder>({ it is CommentItem }) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = UserAvatarTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentHolder(binding, listener)
    }

    override fun bindItem(item: Entity2, holder: RecyclerView.ViewHolder, payloads: ArrayList<Any?>) {
        (holder as CommentHolder).bind(item as CommentItem)
    }

    /**
     * One comment row. [isItemOwner] tells that the viewer owns the commented item (and may
     * moderate its comments), [isAuthor] that the viewer wrote the comment; [parentComment] is set
     * on the replies shown under their parent.
     */
    data class CommentItem(
        override val id: String,
        val comment: Comment,
        val isLoggedIn: Boolean,
        val isItemOwner: Boolean,
        val isAuthor: Boolean,
        val parentComment: Comment? = null
    ) : DelegateAdapterItem {

        // A row redraws whole whenever its comment changes.
        override fun evaluate(other: Any): DelegateAdapterItem.Payloadable =
            DelegateAdapterItem.Payloadable.EmptyOutcome.EMPTY
    }

    /** The holder of one comment row; [listener] is the screen the row reports to. */
    class CommentHolder(
        val binding: UserAvatarTextBinding,
        val listener: Listener
    ) : RecyclerView.ViewHolder(binding.root) {

        /** Where the click dispatchers send a tap on a user of the row. */
        val callback = UserClickCallback(listener)

        private var current: CommentItem? = null

        /** The row's like toggle; it shows only on comment rows, not in the other lists of this layout. */
        val likeButton: MaterialButton = binding.root.findViewById(R.id.commentLikeButton)

        /** Who liked the comment, by count; shown on the comment screens, which list the likers. */
        val likeCount: TextView = binding.root.findViewById(R.id.commentLikeCount)

        fun bind(item: CommentItem) {
            current = item
            val comment = item.comment
            // Muted users always get the default avatar.
            if (comment.isMutedUser) {
                binding.feedCommentAvatar.setActualImageResource(R.drawable.default_user)
            } else {
                binding.feedCommentAvatar.setImageURI(comment.user?.profile?.image)
            }
            binding.userName.text = comment.user?.profile?.nickname
            (binding.feedCommentComment as TextView).text = CommentDisplay(comment).buildDisplayText(itemView.context)
            itemView.setOnClickListener { listener.onCommentClicked(comment) }
            // The like control shows the viewer's like and the count; the count opens who liked it
            // on the comment screens.
            likeButton.visible()
            likeButton.isEnabled = true
            likeButton.isChecked = comment.isLike
            likeButton.setText(if (comment.isLike) R.string.label_title_liked else R.string.lorvinix_like_label)
            likeButton.setOnClickListener(ClickHandler(likeButton, 1, this, comment))
            (listener as? DismissListener)?.let { screen ->
                likeCount.visible()
                likeCount.text = itemView.context.getString(R.string.comment_see_likers, comment.likedCount)
                likeCount.setOnClickListener { screen.openCommentThread(comment) }
            }
            binding.feedCommentAvatar.setOnClickListener {
                comment.user?.let { user -> listener.onCommentUserClick(user) }
            }
            itemView.setOnLongClickListener { view ->
                onMenuClicked(item, view)
                true
            }
        }

        /** Opens the menu of the row's comment; only a logged-in viewer gets one. */
        fun onMenuClicked(item: CommentItem?, anchor: View = itemView) {
            val row = item ?: current ?: return
            if (!row.isLoggedIn) return
            // Every signed-in viewer's menu is sorted out by who they are: the author may delete,
            // the item's owner may delete and ban, anyone else may mute, block and report.
            CommentMenuClickListener(true, row.isAuthor, this, row.comment, row.isItemOwner)
                .onClick(anchor)
        }

        /** Asks the screen to delete the row's comment. */
        fun delete(item: CommentItem?) {
            (item ?: current)?.let { listener.onDeleteCommentClicked(it.comment) }
        }

        /** Shows the mute entry for a comment with a poster; its title follows the muted state. */
        fun setupMuteMenuItem(comment: Comment, menuItem: MenuItem, view: View, isMuted: Boolean) {
            menuItem.isVisible = comment.user != null
            menuItem.title = view.context.getString(if (isMuted) R.string.action_unmute_user else R.string.text_mute)
        }

        fun onCommentMenuItemClick(menuItem: MenuItem, comment: Comment): Boolean {
            when (menuItem.itemId) {
                R.id.comment_menu_delete -> listener.onDeleteCommentClicked(comment)
                R.id.comment_menu_report -> listener.onCommentReport(comment)
                else -> listener.showCommentMenu(comment)
            }
            return true
        }
    }

    /** Opens the profile of a user tapped on a comment row. */
    class UserClickCallback(private val listener: Listener) {
        fun onUserClicked(user: User) = listener.openUserDetails(user)
    }

    /** What a comment row asks of the screen that shows it. */
    interface Listener {
        fun showCommentMenu(comment: Comment)

        /** Replies to the comment. */
        fun onCommentAction(comment: Comment)

        fun navigateToComment(comment: Comment)

        fun openUserDetails(user: User)

        fun onCommentLike(comment: Comment)

        fun onCommentUnlike(comment: Comment)

        fun onCommentReport(comment: Comment)

        fun showDeleteCommentConfirm(comment: Comment)

        fun onCommentClicked(comment: Comment) = navigateToComment(comment)

        fun onParentCommentClick(comment: Comment) = navigateToComment(comment)

        fun onReplyClick(comment: Comment) = onCommentAction(comment)

        fun onCommentUserClick(user: User) = openUserDetails(user)

        fun onDeleteCommentClicked(comment: Comment) = showDeleteCommentConfirm(comment)

        /** A liked comment is unliked, any other is liked. */
        fun onCommentLikeToggled(comment: Comment) =
            if (comment.isLike) onCommentUnlike(comment) else onCommentLike(comment)
    }

    /**
     * The comment screens' side of [Listener], under their own names: the row's events are
     * routed to them by default.
     */
    interface DismissListener : Listener {
        /** Replies to the comment. */
        fun onCommentSelected(comment: Comment)

        /** Toggles the like of the comment. */
        fun onCommentPinned(comment: Comment)

        fun openCommentDetail(comment: Comment)

        /** Opens who liked the comment. */
        fun openCommentThread(comment: Comment)

        fun openUserProfile(user: User)

        fun showDeleteCommentDialog(comment: Comment)

        /** Asks before reporting the comment, then reports it. */
        fun confirmDeleteComment(comment: Comment)

        fun openHelpCenter()

        override fun navigateToComment(comment: Comment) = openCommentDetail(comment)

        override fun openUserDetails(user: User) = openUserProfile(user)

        override fun onCommentLike(comment: Comment) = onCommentPinned(comment)

        override fun onCommentUnlike(comment: Comment) = onCommentPinned(comment)

        override fun onCommentReport(comment: Comment) = confirmDeleteComment(comment)

        override fun showDeleteCommentConfirm(comment: Comment) = showDeleteCommentDialog(comment)
    }
}

/** The holder of a comment row, under the name the comment menu uses. */
typealias CommentHolder = CommentItems.CommentHolder
