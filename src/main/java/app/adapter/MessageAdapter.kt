/*
 * Lists EditingArtistMember entries as one line of text each and forwards taps and long presses to
 * a MessageListener. onCreateViewHolder builds the single row binding by hand. onBindViewHolder
 * composes the text and reattaches both click handlers for the current item, and
 * MessageDiffCallback decides updates by plain equality.
 */
package app.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.LinearTitleBinding2
import app.click.ItemClickListener
import artist.profile.EditingArtistMember
import com.lorvinix.lorvinix.R

/**
 * Shows each entry as "title：sender"; the sender is the user's nickname in the primary color,
 * or the entry's display name when there is no user.
 */
class MessageAdapter(
    listener: MessageListener
) : ListAdapter<EditingArtistMember, RecyclerView.ViewHolder>(MessageAdapter.MessageDiffCallback()) {

    val listener: MessageListener = listener

    interface MessageListener {
        fun onItemClick(x: EditingArtistMember)
        fun onItemLongClick(x: EditingArtistMember)
    }

    class MessageViewHolder(val binding: LinearTitleBinding2) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MessageViewHolder
        val item = getItem(position)

        val maxTitleLength = 24
        /**
         * Titles over 24 characters are cut to their first 24 and get "..." appended, so a
         * 30-character title shows as 27 characters; shorter titles pass through unchanged.
         */
        val title: String = if (item.title.length > maxTitleLength) item.title.substring(0, maxTitleLength) + "..." else item.title

        val itemView = holder.binding.root
        /**
         * A non-null user with no nickname yields an empty sender rather than the fallback name;
         * the color span covers the whole nickname, from 0 to its length.
         */
        val sender = if (item.user != null) {
            SpannableString(item.user?.profile?.nickname.orEmpty()).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.color_primary)),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            SpannableString(item.name.orEmpty())
        }

        /**
         * An empty title drops the separator and leaves only the sender; otherwise the text is the
         * title, a full-width colon, then the sender with its color span kept.
         */
        val text = if (title.isNotEmpty()) {
            SpannableStringBuilder().apply {
                append(title)
                append("：")
                append(sender)
            }
        } else {
            sender
        }

        holder.binding.text.text = text

        holder.binding.root.apply {
            // Both listeners are replaced on every bind, so a recycled row reports the item now at
            // its position.
            setOnClickListener(ItemClickListener(this@MessageAdapter, item, 4))
            setOnLongClickListener(ItemLongClickListener(this@MessageAdapter, item))
        }
    }

    /**
     * viewType is ignored because every row uses the same layout; a missing text view fails with
     * an exception naming its ID.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item__title, parent, false)
        val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text)
            )
        return MessageViewHolder(LinearTitleBinding2(view as LinearLayout, text))
    }

    /**
     * Both checks use equals on EditingArtistMember, so an entry whose fields change counts as a
     * different item rather than as the same item with new content.
     */
    class MessageDiffCallback : DiffUtil.ItemCallback<EditingArtistMember>() {
        override fun areContentsTheSame(oldItem: EditingArtistMember, newItem: EditingArtistMember): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: EditingArtistMember, newItem: EditingArtistMember): Boolean {
            return oldItem == newItem
        }
    }

}
