/*
 * Binds venue activity feed entries as simple icon-and-text rows. The delegate claims AdapterFeed
 * items and inflates an ImageTextItemBinding. On every bind it fills the row from scratch: a fixed
 * tinted icon, a hidden image, a title built from the activity's start date, the activity name as
 * subtitle, a divider set by config and a click that reports the activity. Bind and update events
 * go to the VenueActivityListener.
 */
package feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.binding.ImageTextItemBinding
import app.core.DelegateAdapterItem
import app.core.Entity2
import app.util.formatDate
import app.util.setGone
import app.util.setVisibleState
import app.util.time.DatePattern
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.VenueActivityFeed

class VenueActivityAdapterDelegate(
    private val listener: VenueActivityListener,
    private val config: FeedDelegateAdapterConfig
) : AdapterDelegate<VenueActivityAdapterDelegate.AdapterFeed, VenueActivityAdapterDelegate.VenueActivityViewHolder>(
    { it is VenueActivityAdapterDelegate.AdapterFeed }
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ImageTextItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return VenueActivityViewHolder(
            binding,
            listener,
            config
        )
    }

    // Payloads are ignored, so each bind, partial or not, redraws the whole row.
    override fun bindItem(item: Entity2, holder: RecyclerView.ViewHolder, payloads: ArrayList<Any?>) {
        val model = item as AdapterFeed
        val viewHolder = holder as VenueActivityViewHolder
        // The row binds its own views, so it keeps its feed itself.
        viewHolder.feed = model.content
        val feedContent = model.content.content
        val venueActivity = feedContent?.actionObject
        viewHolder.binding.apply {
            val context = root.context
            icon.setImageResource(R.drawable.ic_venue_activity)
            icon.imageTintList = ContextCompat.getColorStateList(context, R.color.venue_icon_tint)
            image.setGone()
            // With no activity or no start time, the title resource is still filled, with an empty
            // date string.
            val startDate = venueActivity?.startTime?.run { formatDate(DatePattern.FULL_DATE) } ?: ""
            title.text = context.getString(R.string.venue_activity_start_date, startDate)
            subtitle.text = venueActivity?.name
            // Divider visibility comes from showBottomDivider in the row's config.
            diver.setVisibleState(viewHolder.config.showBottomDivider)
            // The click does nothing when the feed has no action object.
            root.setOnClickListener { venueActivity?.let { viewHolder.listener.onVenueActivityClicked(it) } }
        }
    }

    override fun onItemBound(viewHolder: VenueActivityViewHolder, item: AdapterFeed) {
        super.onItemBound(viewHolder, item)
        listener.onFeedBound(item.content)
    }

    override fun onItemUpdated(viewHolder: VenueActivityViewHolder, item: AdapterFeed) {
        super.onItemUpdated(viewHolder, item)
        listener.onFeedUpdated(item.content)
    }

    // Only the base recycling runs here, with no cleanup of this row's own.
    override fun onViewRecycled(viewHolder: VenueActivityViewHolder) {
        super.onViewRecycled(viewHolder)
    }

    data class AdapterFeed(
        override val id: String,
        val content: VenueActivityFeed
    ) : DelegateAdapterItem

    // The holder only carries the binding and a typed listener; all view work happens in bindItem.
    class VenueActivityViewHolder(
        val binding: ImageTextItemBinding,
        override val listener: VenueActivityListener,
        config: FeedDelegateAdapterConfig
    ) : FeedViewHolder(binding.root, listener, config)

    interface VenueActivityListener : FeedViewHolder.FeedListener {
        fun onVenueActivityClicked(venueActivity: VenueActivity)
    }
}
