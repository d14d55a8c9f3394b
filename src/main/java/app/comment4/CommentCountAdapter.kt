/*
 * Renders the comment-count header of the comment list: a title built from the count, and a filter
 * button whose visibility and enabled state come from the item's CommentCountConfig. The base
 * delegate is given a check that accepts only this class's AdapterItem. createViewHolder inflates
 * the header layout and hands the adapter's listener to each holder. bindItem casts the item and
 * holder back, fills the views and sends filter clicks to that listener.
 */
package app.comment4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.Entity2
import app.adapter.AdapterDelegate
import app.binding.ListHeadButtonBinding
import app.list.ListItem
import app.util.setVisibleState
import com.lorvinix.lorvinix.R

/**
 * Adapter for the comment count in the comment list.
 */
class CommentCountAdapter(private val listener: CommentCountListener) :
    AdapterDelegate<CommentCountAdapter.AdapterItem, CommentCountAdapter.CommentCountViewHolder>(
        { it is AdapterItem }
    ) {

    override fun bindItem(
        item: Entity2,
        holder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any?>
    ) {
        // The delegate is only handed the items its validator accepted, with its own holders.
        val model = item as AdapterItem
        val viewHolder = holder as CommentCountViewHolder
        val commentCount = model.content
        val config = model.config

        viewHolder.itemBinding.apply {
            filterButton.setVisibleState(config.isShowFilterButton)
            filterButton.isEnabled = config.enableFilterButton
            // The count is passed as the single argument of the text_comments_x format string, so
            // a content of 12 is formatted into that resource's text.
            listHead.title.text =
                viewHolder.itemView.context.getString(R.string.text_comments_x, commentCount)
            // The click handler is set again on every bind, so a recycled holder never keeps the
            // handler from its previous use. It calls the listener stored in the holder.
            filterButton.setOnClickListener {
                viewHolder.listener.onFilterClick()
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding =
            ListHeadButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentCountViewHolder(itemBinding, listener)
    }

    interface CommentCountListener {
        fun onFilterClick()
        fun onFilterReset()
    }

    // The id defaults to a fixed string, so every count header built without an explicit id
    // carries the same id. content is the number shown in the title, and config defaults to a
    // shown, enabled button.
    data class AdapterItem(
        override val id: String = "CommentCount",
        val content: Int,
        val config: CommentCountConfig = CommentCountConfig()
    ) : ListItem

    class CommentCountViewHolder(
        val itemBinding: ListHeadButtonBinding,
        val listener: CommentCountListener
    ) : RecyclerView.ViewHolder(itemBinding.root)
}
