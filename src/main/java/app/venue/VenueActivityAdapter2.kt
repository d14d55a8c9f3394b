/*
 * Shows venue activities in a RecyclerView as a list of rows, which can also hold section headers,
 * an action card and an empty-state row. Each row is one sealed `Item` subtype. `getItemViewType`
 * turns it into a `ViewType` ordinal, `onCreateViewHolder` turns that ordinal back into the enum
 * to pick a binding and holder, and `onBindViewHolder` casts the holder to match the item at the
 * same position. `submitActivities` builds only gig rows, so other row kinds appear only when
 * `submitList` is called directly. Header buttons, the action card and gig rows all report clicks
 * to the one `listener`.
 */
package app.venue

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ActionViewHolder
import app.adapter.NoContentViewHolder
import app.adapter.SectionHeaderViewHolder
import app.binding.CardBinding
import app.binding.EmptyStateBinding
import app.binding.ListHeadButtonBinding2 as SectionHeaderBinding
import app.binding.UserItemBinding
import app.util.formatDate
import app.util.joinWithBullets
import app.util.setGone
import app.util.setVisible
import app.util.time.DatePattern
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.VenueActivity

/**
 * `showStatus` is handed to every `GigViewHolder` and decides whether a gig row may show its
 * cancelled or postponed label.
 */
class VenueActivityAdapter2(val listener: Listener, val showStatus: Boolean) :
    ListAdapter<VenueActivityAdapter2.Item, RecyclerView.ViewHolder>(GigDiffCallback()) {

    /**
     * The ordinals of these entries are the view type integers, and both directions use this same
     * enum, so the values stay consistent when entries are reordered.
     */
    enum class ViewType {
        HEADER_WITH_MORE_BTN, HEADER, HEAD_ACTION, NO_CONTENT, GIG
    }

    /**
     * The header button and the action card call `onListGigHorizontalAdapterActionBtnClicked`,
     * whose default forwards to `onActionButtonClicked`, so implementers need only provide the
     * latter.
     */
    interface Listener : VenueActivityListener {

        /** The action button of a list header; the screens implement it as [onActionButtonClicked]. */
        fun onListGigHorizontalAdapterActionBtnClicked() = onActionButtonClicked()

        fun onActionButtonClicked()
    }

    sealed class Item {

        data class HeaderWithMoreBtnItem(val title: String) : Item()

        data class HeaderItem(val title: String) : Item()

        data class HeadActionItem(val title: String, val status: String) : Item()

        data class GigItem(val venueActivity: VenueActivity) : Item()

        object NoContentItem : Item()
    }

    /**
     * A null list is passed straight to `submitList`, which ListAdapter treats as clearing the
     * list. Each activity becomes exactly one `GigItem`, in the same order.
     */
    fun submitActivities(ralnoVex: List<VenueActivity>?) {
        submitList(
            ralnoVex?.map { venueActivity ->
                Item.GigItem(venueActivity)
            }
        )
    }

    /**
     * For example, a `GigItem` maps to `GIG`, ordinal 4, and `NoContentItem` maps to `NO_CONTENT`,
     * ordinal 3.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)
        .let { item ->
            when (item) {
                is Item.HeaderWithMoreBtnItem -> ViewType.HEADER_WITH_MORE_BTN.ordinal
                is Item.HeaderItem -> ViewType.HEADER.ordinal
                is Item.HeadActionItem -> ViewType.HEAD_ACTION.ordinal
                is Item.GigItem -> ViewType.GIG.ordinal
                is Item.NoContentItem -> ViewType.NO_CONTENT.ordinal
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is Item.HeaderWithMoreBtnItem -> {
                (holder as SectionHeaderViewHolder)
                    .bind(
                        title = item.title,
                        onClick = { listener.onListGigHorizontalAdapterActionBtnClicked() }
                    )
            }
            is Item.HeaderItem -> {
                (holder as SectionHeaderViewHolder)
                    .bind(
                        title = item.title,
                        onClick = null
                    )
            }
            is Item.HeadActionItem -> {
                (holder as ActionViewHolder)
                    .bind(
                        title = item.title,
                        status = item.status,
                    )
            }
            is Item.GigItem -> {
                (holder as GigViewHolder)
                    .bind(
                        venueActivity = item.venueActivity,
                        listener = listener
                    )
            }
            is Item.NoContentItem -> {
                // ignore
            }
        }
    }

    /**
     * Indexing `values()` reverses `ordinal`. A view type outside 0 to 4 would throw an index
     * exception here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ViewType.values()[viewType]
        .run {
            when (this) {
                // Both header kinds share one holder and layout. They differ only in whether
                // `bind` receives an `onClick`.
                ViewType.HEADER_WITH_MORE_BTN,
                ViewType.HEADER -> {
                    SectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        .let(::SectionHeaderViewHolder)
                }
                // The action card gets its click callback when the holder is created, not on each
                // bind.
                ViewType.HEAD_ACTION -> {
                    CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        .let { binding ->
                            ActionViewHolder(binding, listener::onListGigHorizontalAdapterActionBtnClicked)
                        }
                }
                ViewType.GIG -> {
                    UserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        .let { binding ->
                            GigViewHolder(binding, showStatus)
                        }
                }
                // Its bind branch does nothing, so this row shows the layout exactly as inflated.
                ViewType.NO_CONTENT -> {
                    EmptyStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        .let { binding ->
                            NoContentViewHolder(binding, null)
                        }
                }
            }
        }

    class GigViewHolder(val binding: UserItemBinding, val showStatus: Boolean) : RecyclerView.ViewHolder(binding.rootView) {

        fun bind(venueActivity: VenueActivity, listener: Listener) {
            with(binding) {
                val context = rootView.context
                avatarImage.setImageURI(venueActivity.image?.let { Uri.parse(it) })
                timeText.text = venueActivity.name.orEmpty()
                // `timeText` receives the activity name, while `nameText` receives the start time.
                // `listOfNotNull` drops any pattern that formats to null, so if only the date and
                // hour format, two parts are joined with bullets. A null start time gives an empty
                // text.
                nameText.text = venueActivity.startTime
                    ?.let { startTime ->
                        listOfNotNull(
                            startTime.formatDate(DatePattern.FULL_DATE),
                            startTime.formatDate(DatePattern.WEEKDAY),
                            startTime.formatDate(DatePattern.HOUR_MIN)
                        )
                            .joinWithBullets()
                    }
                    .orEmpty()
                // The venue name wins, then the address, then an empty string.
                subtitleText.text = venueActivity.venueName ?: venueActivity.address ?: ""
                countText.apply {
                    if (showStatus) {
                        // Only cancelled and postponed produce a label. `ON_TIME` yields null,
                        // which hides the field.
                        when (venueActivity.activeStatus) {
                            VenueActivity.ActiveStatus.CANCELLED -> context.getString(R.string.venue_gig_status_cancelled)
                            VenueActivity.ActiveStatus.ON_TIME -> null
                            VenueActivity.ActiveStatus.POSTPONED -> context.getString(R.string.venue_gig_status_postponed)
                        }.also { message ->
                            if (message != null) {
                                setVisible()
                                text = message
                            } else {
                                // Hiding explicitly matters because holders are recycled, so a
                                // label from a previous cancelled row would otherwise stay
                                // visible.
                                setGone()
                            }
                        }
                    } else {
                        setGone()
                    }
                }
                // The click listener is replaced on every bind, so a recycled row reports the
                // activity it currently shows.
                rootView.setOnClickListener {
                    listener.onVenueActivityClick(venueActivity)
                }
            }
        }
    }

    class GigDiffCallback : DiffUtil.ItemCallback<Item>() {

        /**
         * Identity keys differ by type. Gigs match by id, headers by title, the action card by
         * title and status, and the empty row always matches itself. Two items of different
         * subtypes never match.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = when {
            oldItem is Item.HeaderWithMoreBtnItem && newItem is Item.HeaderWithMoreBtnItem -> {
                oldItem.title == newItem.title
            }
            oldItem is Item.HeaderItem && newItem is Item.HeaderItem -> {
                oldItem.title == newItem.title
            }
            oldItem is Item.HeadActionItem && newItem is Item.HeadActionItem -> {
                oldItem.title == newItem.title
                    && oldItem.status == newItem.status
            }
            oldItem is Item.GigItem && newItem is Item.GigItem -> {
                oldItem.venueActivity.id == newItem.venueActivity.id
            }
            oldItem is Item.NoContentItem && newItem is Item.NoContentItem -> {
                true
            }
            else -> {
                false
            }
        }

        /**
         * Data class equality compares every property. The single `NoContentItem` object is always
         * equal to itself.
         */
        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
    }
}
