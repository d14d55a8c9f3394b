/*
 * Renders merchandise feed entries inside the shared feed item layout, as one delegate of a
 * delegating RecyclerView adapter that claims only AdapterFeed items. A full bind or a
 * payload-driven partial update runs through the FeedViewHolder methods. AdapterFeed.evaluate
 * decides which payload a change between two items produces. The bind and update hooks report the
 * feed to the listener, and recycling tears down the holder's pending image loaders.
 */
package feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.binding.FeedItemBinding
import app.binding.FeedMerchandiseBinding
import app.common.callback.ActionCallback
import app.core.DelegateAdapterItem
import app.core.Entity2
import app.support.BitmapLoader
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.MerchandiseFeed
import com.lorvinix.lorvinix.view.widget.FeedMerchandiseView

class MerchandiseFeedAdapter(
    val listener: MerchandiseListener,
    val config : FeedDelegateAdapterConfig
) : AdapterDelegate<MerchandiseFeedAdapter.AdapterFeed, MerchandiseFeedAdapter.MerchandiseViewHolder>(
    { it is MerchandiseFeedAdapter.AdapterFeed }
) {

    override fun bindItem(
        item: Entity2,
        holder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any?>
    ) {
        val model = item as AdapterFeed
        val viewHolder = holder as MerchandiseViewHolder
        // No payloads means a full bind. Otherwise each payload is applied on its own, so several
        // payloads from one change are handled in turn.
        if (payloads.isEmpty()) {
            viewHolder.bindFeed(viewHolder.itemBinding, model.content, ActionCallback(viewHolder, model, 3))
        } else {
            payloads.forEach {
                // Every payload must be a Payloadable, and anything else, null included, fails
                // this cast with an exception. A payload that is neither of the two known kinds
                // falls back to a full rebind.
                when (val payload = it as DelegateAdapterItem.Payloadable) {
                    is FeedViewHolder.FeedChangePayload -> viewHolder.observeOperation(
                        payload.content as MerchandiseFeed, viewHolder.itemBinding.operationSession
                    )
                    is FeedViewHolder.CommentsChangePayload -> viewHolder.updateComments(payload.comments)
                    else -> viewHolder.bindFeed(
                        viewHolder.itemBinding, model.content, ActionCallback(viewHolder, model, 3)
                    )
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup) =
        MerchandiseViewHolder(
            FeedItemBinding.inflate(LayoutInflater.from(parent.context), parent), listener, config
        )

    // This hook and onItemUpdated below differ only in the listener call: a bind reports the feed
    // through onFeedAttached, and an update reports it through onFeedDetached.
    override fun onItemBound(viewHolder: MerchandiseViewHolder, item: AdapterFeed) {
        super.onItemBound(viewHolder, item)
        listener.onFeedAttached(item.content)
    }

    override fun onItemUpdated(viewHolder: MerchandiseViewHolder, item: AdapterFeed) {
        super.onItemUpdated(viewHolder, item)
        listener.onFeedDetached(item.content)
    }

    override fun onViewRecycled(viewHolder: MerchandiseViewHolder) {
        super.onViewRecycled(viewHolder)

        // Each loader has its listener cleared before its image is released and its fetch is
        // cancelled, so the loader no longer holds a listener tied to this holder.
        viewHolder.pendingRequests.forEach {
            it.listener = null
            it.releaseImage()
            it.cancelFetch()
        }
    }

    class MerchandiseViewHolder(
        val itemBinding: FeedItemBinding,
        override val listener: MerchandiseListener,
        config: FeedDelegateAdapterConfig
    ) : FeedViewHolder(itemBinding.root, listener, config) {

        val merchandiseBinding: FeedMerchandiseBinding

        init {
            // The merchandise layout is merged straight into the feed item's frame
            val inflater = LayoutInflater.from(itemView.context)
            // If the feed item layout has no frame, construction fails at once rather than later
            // at bind time.
            val frame = itemBinding.frame ?: throw NullPointerException("parent")
            // Passing frame as the root attaches the inflated merchandise layout to it, which is
            // why merchandiseView is then looked up among frame's children.
            inflater.inflate(R.layout.feed_merchandise, frame)
            val merchandiseView = ViewBindings.findChildViewById<FeedMerchandiseView>(frame, R.id.merchandiseView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + frame.resources.getResourceName(R.id.merchandiseView)
                )
            merchandiseBinding = FeedMerchandiseBinding(frame, merchandiseView)
        }

        /**
         * onViewRecycled clears the loaders tracked here. The list is declared after init, which
         * does not touch it.
         */
        val pendingRequests = mutableListOf<BitmapLoader>()
    }


    data class AdapterFeed(
        override val id: String,
        val content: MerchandiseFeed
    ) : DelegateAdapterItem {

        /**
         * Only a change in isLike yields a payload, and that payload carries the new content.
         * Every other difference, comment changes included, returns EMPTY.
         */
        override fun evaluate(other: Any): DelegateAdapterItem.Payloadable =
            when (other) {
                is AdapterFeed -> when {
                    other.content.isLike != content.isLike -> FeedViewHolder.FeedChangePayload(other.content)
                    else -> DelegateAdapterItem.Payloadable.EmptyOutcome.EMPTY
                }

                else -> DelegateAdapterItem.Payloadable.EmptyOutcome.EMPTY
            }
    }

    interface MerchandiseListener : FeedViewHolder.FeedListener {
        fun onMerchandiseSelected(merchandise: Merchandise)
    }
}
