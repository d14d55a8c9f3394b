/*
 * Binds TextFeed items into feed rows for a delegating RecyclerView adapter. The delegate claims
 * any AdapterFeed item and inflates a FeedItemBinding into a TextFeedViewHolder. On bind it either
 * rebinds the whole row or applies the partial payloads that AdapterFeed.evaluate produces when an
 * item changes. Bind and update events go on to the TextFeedListener, and recycling detaches and
 * stops the row's image loaders.
 */
package feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.binding.ChipGroupBinding
import app.binding.FeedItemBinding
import app.core.DelegateAdapterItem
import app.core.Entity2
import app.support.BitmapLoader
import com.lorvinix.lorvinix.model.domain.TextFeed

class TextFeedAdapterDelegate(private val listener: TextFeedListener, private val config: FeedDelegateAdapterConfig) :
    AdapterDelegate<TextFeedAdapterDelegate.AdapterFeed, TextFeedAdapterDelegate.TextFeedViewHolder>(
        { it is TextFeedAdapterDelegate.AdapterFeed }
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = FeedItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return TextFeedViewHolder(
            itemBinding,
            listener,
            config
        )
    }

    override fun bindItem(item: Entity2, holder: RecyclerView.ViewHolder, payloads: ArrayList<Any?>) {
        val model = item as AdapterFeed
        val viewHolder = holder as TextFeedViewHolder
        // No payloads means a full bind; otherwise each payload is applied in turn, so only the
        // changed part is redrawn.
        if (payloads.isEmpty()) {
            viewHolder.setupBinding(model)
        } else {
            payloads.forEach { item ->
                when (val payload = item as DelegateAdapterItem.Payloadable) {
                    is FeedViewHolder.FeedChangePayload -> {
                        // A like change redraws the feed using the operation session the row's
                        // binding already holds.
                        viewHolder.updateFeed(payload.feed, viewHolder.binding.operationSession)
                    }
                    is FeedViewHolder.CommentsChangePayload -> {
                        val comments = payload.comments
                        viewHolder.updateComments(comments)
                    }
                    else -> {
                        // Any other payload, such as None, falls back to a full rebind.
                        viewHolder.setupBinding(model)
                    }
                }
            }
        }
    }

    override fun onItemBound(viewHolder: TextFeedViewHolder, item: AdapterFeed) {
        super.onItemBound(viewHolder, item)
        val textFeed = item.content
        listener.onFeedBound(textFeed)
    }

    override fun onItemUpdated(viewHolder: TextFeedViewHolder, item: AdapterFeed) {
        super.onItemUpdated(viewHolder, item)
        val textFeed = item.content
        listener.onFeedUpdated(textFeed)
    }

    override fun onViewRecycled(viewHolder: TextFeedViewHolder) {
        super.onViewRecycled(viewHolder)
        // The listener is cleared first, so a fetch that ends during teardown has no callback into
        // the reused row.
        viewHolder.views.forEach { imageLoader ->
            imageLoader.listener = null
            imageLoader.releaseImage()
            imageLoader.cancelFetch()
        }
    }

    data class AdapterFeed(
        override val id: String,
        val content: TextFeed
    ) : DelegateAdapterItem {
        // Tells which part of the feed changed, so only that part gets rebound.
        override fun evaluate(other: Any): DelegateAdapterItem.Payloadable {
            return if (other !is AdapterFeed) {
                DelegateAdapterItem.Payloadable.None
            } else {
                val feed = other.content
                when {
                    // Like state is checked first, so if both like state and comments changed,
                    // only a FeedChangePayload is sent. For example, isLike going from false to
                    // true along with new comments gives FeedChangePayload(feed).
                    feed.isLike != content.isLike -> FeedViewHolder.FeedChangePayload(feed)
                    feed.comments != content.comments -> FeedViewHolder.CommentsChangePayload(feed.comments)
                    else -> DelegateAdapterItem.Payloadable.None
                }
            }
        }
    }

    class TextFeedViewHolder(
        val binding: FeedItemBinding,
        override val listener: TextFeedListener,
        config: FeedDelegateAdapterConfig
    ) : FeedViewHolder(binding.root, listener, config) {

        /**
         * These are the row's image loaders, and onViewRecycled walks this list to release them.
         */
        val views = arrayListOf<BitmapLoader>()

        /**
         * The chip group is inflated once per holder and attached to the frame, so it is not
         * rebuilt on each bind.
         */
        val chipGroupBinding =
            ChipGroupBinding.inflate(LayoutInflater.from(itemView.context), binding.frame, true)

        fun setupBinding(adapterFeed: AdapterFeed) {
            // The click reports the adapter item's id, not a field of the TextFeed.
            bindContent(binding, adapterFeed.content) {
                listener.onFeedIdClicked(adapterFeed.id)
            }
        }

    }

    interface TextFeedListener : FeedViewHolder.FeedListener {
        fun onFeedIdClicked(id: String)
    }
}
