/*
 * A RecyclerView list adapter for feed comments. ListAdapter compares lists with
 * CommentDiffCallback, and each bind fills one avatar-and-text row from a Comment. Taps on a row
 * or on an avatar are passed to CommentListener.
 */
package feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserAvatarTextBinding
import app.display.CommentDisplay
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.User

class CommentAdapter(
    val listener: CommentListener
) : ListAdapter<Comment, RecyclerView.ViewHolder>(CommentDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only CommentViewHolder, whatever the
        // view type.
        val viewHolder = holder as CommentViewHolder
        with(viewHolder) {
            val item = getItem(position)

            // Muted users get the default avatar instead of their profile image.
            if (item.isMutedUser) {
                avatarView.setActualImageResource(R.drawable.default_user)
            } else {
                avatarView.setImageURI(item.user?.profile?.image)
            }

            // Comments with an animated image show a placeholder icon and fixed text instead of
            // their content.
            if (item.animatedImagePath != null) {
                commentView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_image_comment_text_placehodler,
                    0,
                    0,
                    0
                )
                commentView.text =
                    itemView.context.getString(R.string.feed_feedback_sent_animated_image_comment)
            } else {
                // The drawable is cleared because rows are reused, and a row could otherwise keep
                // the icon from an image comment.
                commentView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                val display = CommentDisplay(item)
                commentView.text = display.buildDisplayText(commentView.context)
            }

            // Listeners are set again on every bind, so a reused row always refers to its current
            // comment.
            itemView.setOnClickListener { listener.onCommentAction() }
            avatarView.setOnClickListener {
                // If the comment has no user, tapping the avatar does nothing.
                item.user?.let { user -> listener.onUserClicked(user) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = UserAvatarTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding)
    }

    class CommentViewHolder(
        itemBinding: UserAvatarTextBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        val avatarView = itemBinding.feedCommentAvatar
        val commentView = itemBinding.feedCommentComment
    }

    class CommentDiffCallback : DiffUtil.ItemCallback<Comment>() {
        /**
         * Rows match by comment id, so an edited comment keeps its row.
         */
        override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean =
            oldItem.id == newItem.id

        /**
         * Relies on Comment's equals to decide when a row must be bound again.
         */
        override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean =
            oldItem == newItem
    }

    interface CommentListener {
        fun onCommentAction()

        fun onUserClicked(user: User)
    }
}
