/*
 * Turns a publish feed entry into a card showing the published song, album or playlist with its
 * picture, name and date, or an unavailable card when there is no public item to show. The
 * delegate takes only AdapterFeed items; createViewHolder gives each holder the listener and
 * config, and bindItem fills the card from the item's content. evaluate always returns the empty
 * outcome, so no partial payload is offered for these items. onItemBound and onItemUpdated pass
 * the content to the listener's attach and detach calls.
 */
package feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.binding.ImageTextItemBinding
import app.core.isPlayablePublic
import app.util.time.DatePattern
import app.util.formatDate
import app.util.setGone
import app.util.setVisibleState
import com.lorvinix.lorvinix.R
import app.core.DelegateAdapterItem
import app.core.Entity2
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.PublishAlbumFeed
import com.lorvinix.lorvinix.model.domain.PublishFeed
import com.lorvinix.lorvinix.model.domain.PublishPlaylistFeed
import com.lorvinix.lorvinix.model.domain.PublishSongFeed

class PublishFeedAdapter(
    listener : Listener,
    config: FeedDelegateAdapterConfig
) : AdapterDelegate<PublishFeedAdapter.AdapterFeed, RecyclerView.ViewHolder>({ it is PublishFeedAdapter.AdapterFeed }) {

    interface Listener : FeedViewHolder.FeedListener {
        fun onItemClick(view : View?, playable : PlayableItem)
    }

    data class AdapterFeed(
        override val id : String,
        val content : PublishFeed
    ) : DelegateAdapterItem {
        /**
         * Whatever other is, it is handed to DelegateAdapterItem.check and then EMPTY is returned.
         */
        override fun evaluate(other: Any): DelegateAdapterItem.Payloadable {
            DelegateAdapterItem.check(other)
            return DelegateAdapterItem.Payloadable.EmptyOutcome.EMPTY
        }
    }

    private val listener = listener
    private val config = config

    override fun createViewHolder(parent : ViewGroup) : RecyclerView.ViewHolder {
        val binding = ImageTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, listener, config)
    }

    override fun bindItem(
        item : Entity2,
        holder : RecyclerView.ViewHolder,
        payloads : ArrayList<Any?>
    ) {
        val model = item as AdapterFeed
        val viewHolder = holder as ViewHolder
        with(viewHolder.binding) {

            val context = root.context
            val feed = model.content
            viewHolder.feed = feed
            val isSong = feed is PublishSongFeed

            // Only the three publish kinds carry an action object; missing content or any other
            // feed kind leaves null, which leads to the unavailable branch below.
            val contentObject : PlayableItem? =
                when (feed) {
                    is PublishSongFeed ->
                        feed.content?.actionObject
                    is PublishAlbumFeed ->
                        feed.content?.actionObject
                    is PublishPlaylistFeed ->
                        feed.content?.actionObject
                    else -> null
                }

            // Holders are reused, so the icon and its tint are set again on every bind rather than
            // relying on what a previous item left.
            image.run {
                setImageResource(R.drawable.ic_note)
                imageTintList = ContextCompat.getColorStateList(context, R.color.greyish)
            }

            avatar.hierarchy.setPlaceholderImage(R.drawable.ic_lorvinix_avatar)

            // The divider follows the config given to the adapter, the same for every card.
            diver.setVisibleState(viewHolder.config.showBottomDivider)

            when {
                // A non-null object must also pass isPlayablePublic with the holder's publicOnly
                // flag; one that fails shows the unavailable card just as a null object does.
                contentObject != null && contentObject.isPlayablePublic(viewHolder.publicOnly)-> {

                    avatar.setImageURI(contentObject.image)

                    // This branch runs only when contentObject came from a song, album or playlist
                    // feed, so one of the three subject strings is chosen here.
                    val titleId =
                        when {
                            isSong -> R.string.feed_publish_subject_song
                            feed is PublishAlbumFeed -> R.string.feed_publish_subject_album
                            feed is PublishPlaylistFeed -> R.string.feed_publish_subject_playlist
                            else -> null
                        }

                    time.setVisibleState(true)
                    if (titleId != null)
                        // A null createdAt gives an empty string as the format argument, so the
                        // subject text still renders without a date.
                        time.text = context.getString(titleId, feed.createdAt?.formatDate(DatePattern.FULL_DATE).orEmpty())
                    else
                        time.text = context.getString(R.string.feed_publish_active) + feed.createdAt?.formatDate(DatePattern.FULL_DATE)

                    subtitle.text = contentObject.name

                    // The avatar view goes to the listener together with the playable that the
                    // card shows.
                    root.setOnClickListener {
                        viewHolder.listener.onItemClick(avatar, contentObject)
                    }
                }
                else -> {
                    // Besides the fallback picture and text, the click listener is cleared so a
                    // reused holder keeps no tap handler from the item it showed before.
                    avatar.setActualImageResource(R.drawable.ic_musicnote_with_stroke)

                    time.setGone()
                    subtitle.text = context.getString(R.string.feed_unavailable_card)
                    root.setOnClickListener(null)
                }
            }
        }
    }

    // super runs first, then the listener receives the bound item's content through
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

    // listener is redeclared as Listener so bindItem can call onItemClick through
    // viewHolder.listener; config goes to FeedViewHolder, and bindItem reads it back as
    // viewHolder.config.
    private class ViewHolder(
        val binding : ImageTextItemBinding,
        override val listener : Listener,
        config : FeedDelegateAdapterConfig
    ) : FeedViewHolder(binding.root, listener, config)
}
