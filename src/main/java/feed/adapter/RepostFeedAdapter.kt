/*
 * Binds repost entries to a feed card whose header comes from bindFeedHeader and whose body is a
 * song layout added inside the card's frame. AdapterFeed.evaluate compares an item with its
 * replacement and names one change, either the like state or the comments; bindItem applies each
 * payload to just the action bar or just the comments. With no payloads it binds the header and
 * runs FeedAction for the full card. Header taps on a playable go to onPlayableAction, and
 * onItemBound and onItemUpdated report the content to the listener's attach and detach calls.
 */
package feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.binding.FeedItemBinding
import app.binding.PostSongBinding
import app.feed.top.FeedAction
import com.lorvinix.lorvinix.R
import app.core.DelegateAdapterItem
import app.core.Entity2
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.RepostFeed

class RepostFeedAdapter(
    listener : Listener,
    config: FeedDelegateAdapterConfig
) : AdapterDelegate<RepostFeedAdapter.AdapterFeed, RecyclerView.ViewHolder>({ it is RepostFeedAdapter.AdapterFeed }) {

    interface Listener : FeedViewHolder.FeedListener {
        fun onItemClick(view : View?, playable : PlayableItem)
        fun onPlayableAction(playable : PlayableItem)
    }

    data class AdapterFeed(
        override val id : String,
        val content : RepostFeed
    ) : DelegateAdapterItem {
        /**
         * Like state is checked before comments, so when both differ only FeedChangePayload comes
         * back; e.g. old isLike false with 3 comments against new isLike true with 4 yields
         * FeedChangePayload carrying the new content. Anything that is not an AdapterFeed yields
         * EMPTY.
         */
        override fun evaluate(other: Any): DelegateAdapterItem.Payloadable {
            return if (other is AdapterFeed) {
                when {
                    other.content.isLike != content.isLike -> {
                        FeedViewHolder.FeedChangePayload(feed = other.content)
                    }
                    other.content.comments != content.comments -> {
                        FeedViewHolder.CommentsChangePayload(comments = other.content.comments)
                    }
                    else -> DelegateAdapterItem.Payloadable.EmptyOutcome.EMPTY
                }
            } else {
                DelegateAdapterItem.Payloadable.EmptyOutcome.EMPTY
            }
        }
    }

    private val listener = listener
    private val config = config

    override fun createViewHolder(parent : ViewGroup) : RecyclerView.ViewHolder {
        val binding = FeedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, listener, config)
    }

    override fun bindItem(
        item : Entity2,
        holder : RecyclerView.ViewHolder,
        payloads : ArrayList<Any?>
    ) {
        val model = item as AdapterFeed
        val viewHolder = holder as ViewHolder

        // Each payload must be a Payloadable, since the as cast throws ClassCastException for
        // anything else; payloads are applied in the order given.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                when (val outcome = payload as DelegateAdapterItem.Payloadable) {
                    is FeedViewHolder.FeedChangePayload -> {
                        viewHolder.bindActionBar(outcome.feed, viewHolder.binding.operationSession)
                    }
                    is FeedViewHolder.CommentsChangePayload -> {
                        viewHolder.bindComments(outcome.comments)
                    }
                    else -> {
                        viewHolder.bindFeedHeader(
                            binding = viewHolder.binding,
                            feed = model.content,
                            action = { playable -> viewHolder.listener.onPlayableAction(playable) }
                        )
                    }
                }
            }
        } else {
            viewHolder.bindFeedHeader(
                binding = viewHolder.binding,
                feed = model.content,
                action = { playable -> viewHolder.listener.onPlayableAction(playable) }
            )
            // The reposted item's card: its cover, names and taps.
            FeedAction(viewHolder, model, 1)()
        }
    }

    // super runs first, then the listener receives the bound repost's content through
    // attachFeedActions.
    override fun onItemBound(holder : RecyclerView.ViewHolder, item : AdapterFeed) {
        val viewHolder = holder as ViewHolder
        super.onItemBound(viewHolder, item)
        listener.attachFeedActions(item.content)
    }

    // After super, the updated item's content goes to detachFeedActions.
    override fun onItemUpdated(holder : RecyclerView.ViewHolder, item : AdapterFeed) {
        val viewHolder = holder as ViewHolder
        super.onItemUpdated(viewHolder, item)
        listener.detachFeedActions(item.content)
    }

    override fun onViewRecycled(holder : RecyclerView.ViewHolder) {
        val viewHolder = holder as ViewHolder
        super.onViewRecycled(viewHolder)
    }

    // binding and listener are kept as properties, with listener narrowed to Listener, so bindItem
    // can reach the views and call onPlayableAction.
    class ViewHolder(
        binding : FeedItemBinding,
        listener : Listener,
        config : FeedDelegateAdapterConfig
    ) : FeedViewHolder(binding.root, listener, config) {

        val binding = binding
        override val listener = listener
        val postSongBinding : PostSongBinding

        /**
         * The song layout is inflated with attachToRoot false, added to the frame by hand, then
         * bound, once for each holder; postSongBinding is therefore set before any bind and reused
         * on every later bind.
         */
        init {
            val inflater = LayoutInflater.from(itemView.context)
            val postSong = inflater.inflate(R.layout.layout_post_song, binding.frame, false)
            binding.frame.addView(postSong)
            postSongBinding = PostSongBinding.bind(postSong)
        }
    }
}
