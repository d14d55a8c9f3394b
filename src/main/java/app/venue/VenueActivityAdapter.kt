/*
 * Shows venue activities as RecyclerView rows on top of ListAdapter, so a new list goes through
 * submitList and ItemDiffCallback works out which rows changed. Each row is a ListItem: either a
 * Gig wrapping one VenueActivity or the MoreGigItem row. getItemViewType turns the item into an
 * ItemViewType ordinal, and onCreateViewHolder turns that ordinal back into the matching holder.
 * onBindViewHolder fills gig rows, and clicks on both row kinds go to the one listener.
 */
package app.venue

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintDraweeTextBinding
import app.binding.TextRowBinding
import app.platform.compat.CompoundDrawableHelper
import app.player.queue.ActionClickListener
import app.util.formatDate
import app.util.joinWithBullets
import app.util.time.DatePattern
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.VenueActivity

class VenueActivityAdapter(
    val listener: VenueAdapterListener,
) : ListAdapter<VenueActivityAdapter.ListItem, RecyclerView.ViewHolder>(
    ItemDiffCallback(),
) {

    /**
     * Being sealed lets the when blocks over items skip an else branch; MoreGigItem is an object,
     * so every more row is the same instance.
     */
    sealed class ListItem {
        data class Gig(val venueActivity: VenueActivity) : ListItem()
        object MoreGigItem : ListItem()
    }

    /**
     * Extends VenueActivityListener, so one object receives both gig clicks and the more-row
     * click.
     */
    interface VenueAdapterListener : VenueActivityListener {

        fun onMoreGigClick()
    }

    class GigViewHolder(val itemBinding: ConstraintDraweeTextBinding) :
        RecyclerView.ViewHolder(itemBinding.rootLayout)

    /**
     * [RecyclerView] 用到的 DiffUtil
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {

        /**
         * Gigs match by id alone, so a gig whose details changed stays the same row and is rebound
         * rather than removed and re-inserted; a Gig never matches MoreGigItem.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return when {
                oldItem is ListItem.Gig && newItem is ListItem.Gig ->
                    oldItem.venueActivity.id == newItem.venueActivity.id

                oldItem is ListItem.MoreGigItem && newItem is ListItem.MoreGigItem -> true

                else -> false
            }
        }

        /**
         * Uses VenueActivity's equals; any difference it reports makes the row rebind.
         */
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return when {
                oldItem is ListItem.Gig && newItem is ListItem.Gig ->
                    oldItem.venueActivity == newItem.venueActivity

                oldItem is ListItem.MoreGigItem && newItem is ListItem.MoreGigItem -> true

                else -> false
            }
        }
    }

    /**
     * The click and the arrow icon are set once at creation, because this row shows no per-item
     * data and onBindViewHolder leaves it untouched.
     */
    class MoreGigViewHolder(
        itemBinding: TextRowBinding,
        val listener: VenueActivityAdapter.VenueAdapterListener,
    ) : RecyclerView.ViewHolder(itemBinding.rootView) {

        init {
            itemBinding.rootView.setOnClickListener {
                listener.onMoreGigClick()
            }

            CompoundDrawableHelper.setCompoundDrawableWithDefaults(
                res = R.drawable.vector_media_arrowright,
                right = 12,
                drawablePadding = 8,
                tint = ContextCompat.getColor(itemView.context, R.color.sv_grey_61),
                textViews = itemBinding.moreBtn,
            )
        }
    }

    /**
     * Each activity is wrapped in a Gig, so the submitted list never holds MoreGigItem; a null
     * argument reaches submitList as null, which clears the list.
     */
    fun setRalnoVex(ralnoVex: List<VenueActivity>?) {
        submitList(
            ralnoVex?.map { ListItem.Gig(it) },
        )
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListItem.Gig -> ItemViewType.GIG.ordinal
            ListItem.MoreGigItem -> ItemViewType.MORE_GIG.ordinal
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // viewType is the ordinal returned by getItemViewType, so indexing values() recovers the
        // same enum constant.
        return when (ItemViewType.values()[viewType]) {
            ItemViewType.GIG -> GigViewHolder(
                ConstraintDraweeTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )

            ItemViewType.MORE_GIG -> {
                MoreGigViewHolder(
                    TextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    listener,
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below are safe only because onCreateViewHolder built the holder type that
        // matches this position's view type.
        when (val item = getItem(position)) {
            is ListItem.Gig -> {
                val venueActivity = item.venueActivity
                (holder as GigViewHolder).itemBinding.run {
                    // A null image gives a null Uri instead of parsing null.
                    avatar.setImageURI(venueActivity.image?.let { Uri.parse(it) }, null)
                    subtitleText.text = venueActivity.name.orEmpty()
                    // The formatted start date and the city are joined with joinWithBullets; if
                    // either is null, listOfNotNull drops it and only the other shows.
                    titleText.text = listOfNotNull(
                        venueActivity.startTime?.formatDate(DatePattern.FULL_DATE),
                        venueActivity.city,
                    ).joinWithBullets()
                    // Set on every bind, so a recycled row replaces the click handler it had for
                    // its previous gig.
                    rootLayout.setOnClickListener(ActionClickListener(listener, venueActivity, 1))
                }
            }

            ListItem.MoreGigItem -> {
                // no-op
            }
        }
    }

    /**
     * The ordinals double as the RecyclerView view type values.
     */
    enum class ItemViewType {
        GIG, MORE_GIG
    }
}
