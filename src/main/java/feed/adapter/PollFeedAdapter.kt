/*
 * Renders poll feed entries: each row reuses the shared feed item layout and adds a poll detail
 * view with an image, a vote total and a list of choices. Binding follows the other feed
 * delegates, either full or per payload, and passes bindPoll to bindFeed as its extra step.
 * Tapping a choice builds a PollVoteAction that forwards the poll and choice ids to
 * PollListener.onPollVoted. AdapterFeed.evaluate turns like and comment changes into payloads for
 * partial updates.
 */
package feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.AdapterDelegate
import app.binding.FeedItemBinding
import app.binding.ItemDetailBinding
import app.core.DelegateAdapterItem
import app.core.Entity2
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PollActionObject
import com.lorvinix.lorvinix.model.domain.PollFeed

class PollFeedAdapter(
    val listener: PollListener,
    val config: FeedDelegateAdapterConfig
) : AdapterDelegate<PollFeedAdapter.AdapterFeed, PollFeedAdapter.PollViewHolder>(
    { it is PollFeedAdapter.AdapterFeed }
) {

    override fun bindItem(
        item: Entity2,
        holder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any?>
    ) {
        val model = item as AdapterFeed
        val viewHolder = holder as PollViewHolder
        // With no payloads the whole item is rebound, and bindFeed is handed a lambda that redraws
        // the poll part.
        if (payloads.isEmpty()) {
            viewHolder.bindFeed(
                viewHolder.itemBinding,
                model.content
            ) { viewHolder.bindPoll(model) }
        } else {
            payloads.forEach {
                // Payloads are applied one by one. A non-Payloadable entry throws on the cast, and
                // an unknown kind triggers a full rebind that includes the poll.
                when (val payload = it as DelegateAdapterItem.Payloadable) {
                    is FeedViewHolder.FeedChangePayload -> viewHolder.observeOperation(
                        payload.content, viewHolder.itemBinding.operationSession
                    )
                    is FeedViewHolder.CommentsChangePayload -> viewHolder.updateComments(payload.comments)
                    else -> viewHolder.bindFeed(
                        viewHolder.itemBinding,
                        model.content
                    ) { viewHolder.bindPoll(model) }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup) =
        PollViewHolder(
            FeedItemBinding.inflate(LayoutInflater.from(parent.context), parent), listener, config
        )

    override fun onItemBound(viewHolder: PollViewHolder, item: AdapterFeed) {
        super.onItemBound(viewHolder, item)
        listener.onFeedAttached(item.content)
    }

    // As in the merchandise delegate, an update reports the feed to onFeedDetached, while a first
    // bind reports it to onFeedAttached.
    override fun onItemUpdated(viewHolder: PollViewHolder, item: AdapterFeed) {
        super.onItemUpdated(viewHolder, item)
        listener.onFeedDetached(item.content)
    }

    class PollViewHolder(
        val itemBinding: FeedItemBinding,
        override val listener: PollListener,
        config: FeedDelegateAdapterConfig
    ) : FeedViewHolder(itemBinding.root, listener, config) {
        val pollBinding: ItemDetailBinding

        init {
            val inflater = LayoutInflater.from(itemView.context)
            val frame = itemBinding.frame
            // attachToRoot is false, so the inflated view itself is returned and can be cast to
            // LinearLayout below. It is then added to frame by hand.
            val view = inflater.inflate(R.layout.item_detail, frame, false)
            frame.addView(view)
            fun missingView(id: Int) =
                NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            val image = ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.image)
                ?: throw missingView(R.id.image)
            val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.pollFeedFirstText)
                ?: throw missingView(R.id.pollFeedFirstText)
            // This lookup only checks that the view exists; its result is not kept in the binding.
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.pollFeedLinearLayout) ?: throw missingView(R.id.pollFeedLinearLayout)
            val choicesLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.choicesLayout)
                ?: throw missingView(R.id.choicesLayout)
            val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.pollFeedSecondText)
                ?: throw missingView(R.id.pollFeedSecondText)
            val thirdText = ViewBindings.findChildViewById<TextView>(view, R.id.thirdText)
                ?: throw missingView(R.id.thirdText)
            // The cast requires the root of the detail layout to be a LinearLayout.
            pollBinding = ItemDetailBinding(view as LinearLayout, image, firstText, choicesLayout, secondText, thirdText)
        }

        /**
         * Shows the poll's first image, its total vote count (when the feed allows it) and one row
         * per choice with its votes; tapping a row votes for that choice through the listener.
         */
        fun bindPoll(model: AdapterFeed) {
            // The safe cast leaves poll null if the action object is missing or is not a poll. In
            // that case the image is cleared, the count reads 0 and no choice rows are added.
            val poll = model.content.content?.actionObject as? PollActionObject
            pollBinding.ivBuyDialogSong.setImageURI(poll?.images?.firstOrNull()?.image)
            // When the count is hidden, its text is emptied but the view stays. A visible poll
            // with no total shows 0.
            pollBinding.ivDialog.text = if (model.isTotalVoteCountVisible) (poll?.totalVotesCount ?: 0).toString() else ""
            // Rows are rebuilt from scratch on each bind, so rebinding a recycled holder never
            // stacks old choices on top of new ones.
            pollBinding.llInfo.removeAllViews()
            poll?.choices?.forEach { choice ->
                val row = TextView(itemView.context)
                // A choice with text Yes and count 3 reads "Yes (3)", while a null count shows the
                // text alone.
                row.text = choice.count?.let { "${choice.text} ($it)" } ?: choice.text
                // A poll already voted on shows its counts but takes no second vote.
                if (poll.isVoted != true) {
                    row.setOnClickListener { PollVoteAction(model.content, this, choice).invoke() }
                }
                pollBinding.llInfo.addView(row)
            }
        }
    }

    data class AdapterFeed(
        override val id: String,
        val content: PollFeed,
        val isTotalVoteCountVisible: Boolean
    ) : DelegateAdapterItem {

        override fun evaluate(other: Any): DelegateAdapterItem.Payloadable =
            when (other) {
                is AdapterFeed -> when {
                    // isLike is checked first. When likes and comments both change, only a
                    // FeedChangePayload is produced and the comment change is not reported
                    // separately.
                    other.content.isLike != content.isLike -> FeedViewHolder.FeedChangePayload(other.content)
                    other.content.comments != content.comments -> FeedViewHolder.CommentsChangePayload(other.content.comments)
                    else -> DelegateAdapterItem.Payloadable.EmptyOutcome.EMPTY
                }

                else -> DelegateAdapterItem.Payloadable.EmptyOutcome.EMPTY
            }
    }

    interface PollListener : FeedViewHolder.FeedListener {
        fun onPollVoted(feed: PollFeed, pollId: String, choiceId: String)
    }
}
