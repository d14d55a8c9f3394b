/*
 * Renders draw-feed entries inside a feed list. createViewHolder inflates a generic feed item and
 * wraps it in a DrawViewHolder, which inflates the draw card into that item's content container.
 * bindItem casts the holder and model, then either binds everything or applies only the change
 * payloads that DrawItem.evaluate produced by comparing an old and a new item. Attach and detach
 * callbacks let the base adapter run first and then pass the entry's DrawFeed to the listener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.CardItemBinding
import app.binding.FeedItemBinding
import app.core.Entity2
import app.player.ResponseMapper2
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.DrawFeed
import feed.adapter.FeedDelegateAdapterConfig
import feed.adapter.FeedViewHolder
import feed.adapter.FeedViewHolder.CommentsChangePayload
import feed.adapter.FeedViewHolder.FeedChangePayload
import feed.adapter.FeedViewHolder.FeedListener

class DrawFeedDelegateAdapter(
    private val listener: DrawFeedListener,
    private val config: FeedDelegateAdapterConfig
) : BaseListAdapter(ResponseMapper2(18)) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val rootDelegate = FeedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The same listener and config reach every holder, so feed-level callbacks and settings
        // are shared across all rows.
        return DrawViewHolder(rootDelegate, listener, config)
    }

    /**
     * The holder must be a DrawViewHolder and the model a DrawItem; any other type fails the cast
     * and throws a ClassCastException.
     */
    override fun bindItem(model: Entity2, holder: RecyclerView.ViewHolder, payloads: ArrayList<Any?>) {
        val viewHolder = holder as DrawViewHolder
        val item = model as DrawItem
        val content = item.content

        if (payloads.isEmpty()) {
            // A new DrawFeedAction is built on every full bind, so it always captures the content
            // of the item being bound now.
            viewHolder.bindDrawFeed(viewHolder.itemBinding, content, DrawFeedAction(viewHolder, content, listener))
        } else {
            // Payloads are applied in the order given. Each one must be an Entity2.Result or the
            // cast throws. A result that is neither a feed change nor a comments change falls back
            // to a full rebind.
            payloads.forEach {
                when (val payload = it as Entity2.Result) {
                    is FeedChangePayload -> viewHolder.bindFeedState(payload.feed as DrawFeed,
                        viewHolder.itemBinding.operationSession)
                    is CommentsChangePayload -> viewHolder.updateComments(payload.comments)
                    else -> viewHolder.bindDrawFeed(viewHolder.itemBinding, content,
                        DrawFeedAction(viewHolder, content, listener))
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder, model: Entity2) {
        val viewHolder = holder as DrawViewHolder
        val item = model as DrawItem
        // The base class handles the attach before the listener is told, and detach follows the
        // same order.
        super.onViewAttachedToWindow(viewHolder, item)
        listener.onFeedAttached(item.content)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder, model: Entity2) {
        val viewHolder = holder as DrawViewHolder
        val item = model as DrawItem
        super.onViewDetachedFromWindow(viewHolder, item)
        listener.onFeedDetached(item.content)
    }

    class DrawItem(override val id: String, val content: DrawFeed) : Entity2 {

        /**
         * At most one payload is returned, and it carries the new item's content. When both the
         * like state and the comments differ, only FeedChangePayload is returned. A non-DrawItem
         * argument, or no difference in those two fields, gives Empty.
         */
        override fun evaluate(other: Any): Entity2.Result {
            if (other is DrawItem) {
                if (other.content.isLike != content.isLike) {
                    return FeedChangePayload(other.content)
                }

                if (other.content.comments != content.comments) {
                    return CommentsChangePayload(other.content.comments)
                }
            }

            return Entity2.Result.Empty
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DrawItem) return false

            if (id != other.id) return false
            // Content equality depends on DrawFeed's own equals, so a change in any field it
            // compares makes the items unequal.
            if (content != other.content) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            // Combines the same two fields that equals compares, so equal items always produce
            // equal hash codes.
            result = 31 * result + content.hashCode()
            return result
        }

        override fun toString(): String {
            return "DrawItem(id=$id, content=$content)"
        }
    }

    /**
     * Extends the shared feed callbacks with one that reports a selected draw feed.
     */
    interface DrawFeedListener : FeedListener {
        fun onDrawFeedSelected(feed: DrawFeed)
    }

    /**
     * itemBinding is public so bindItem can pass the binding and its operationSession view back
     * into the bind methods.
     */
    class DrawViewHolder(
        val itemBinding: FeedItemBinding,
        listener: DrawFeedListener,
        config: FeedDelegateAdapterConfig
    ) : FeedViewHolder(itemBinding.root, listener, config) {

        // The draw card is inflated into the feed item's content container and its views are looked up by hand;
        // viewId always holds the id that is checked last, for the error message.
        val binding: CardItemBinding = run {
            val container = itemBinding.contentContainer
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.card_item, container, false)
            // The card is attached right away with attachToRoot false plus an explicit addView.
            // The lookups below then search the card view itself.
            container.addView(view)
            var viewId = R.id.textView
            val textView = ViewBindings.findChildViewById<TextView>(view, viewId)
            if (textView != null) {
                viewId = R.id.drawFeedImageView
                // The image view only has to be present; it is not stored in the binding.
                if (ViewBindings.findChildViewById<ImageView>(view, viewId) != null) {
                    viewId = R.id.draweeView
                    val draweeView = ViewBindings.findChildViewById<SimpleDraweeView>(view, viewId)
                    if (draweeView != null) {
                        viewId = R.id.secondTextView
                        val secondTextView = ViewBindings.findChildViewById<TextView>(view, viewId)
                        if (secondTextView != null) {
                            viewId = R.id.drawFeedDelegateButton
                            val button = ViewBindings.findChildViewById<MaterialButton>(view, viewId)
                            if (button != null) {
                                viewId = R.id.subtitleText
                                val thirdTextView = ViewBindings.findChildViewById<TextView>(view, viewId)
                                if (thirdTextView != null) {
                                    viewId = R.id.fourthTextView
                                    val fourthTextView = ViewBindings.findChildViewById<TextView>(view, viewId)
                                    if (fourthTextView != null) {
                                        // The card layout's root must be a MaterialCardView,
                                        // otherwise this cast throws.
                                        return@run CardItemBinding(view as MaterialCardView, textView, draweeView,
                                            secondTextView, button, thirdTextView, fourthTextView)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // viewId stops advancing at the first lookup that returns null, so the message names
            // the first missing view.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
        }
    }
}
