/*
 * Renders a venue activity as a row in a user-item layout and reports taps with the raw
 * VenueActivity. bindItem wraps the content in a VenueActivityItem, which supplies the avatar URI,
 * schedule text and location text. The activity's own name goes into the time field, and the
 * status view is hidden. createViewHolder inflates the layout, and each holder sets the row
 * margins once when it is created.
 */
package app.comment4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.Entity2
import com.lorvinix.lorvinix.model.domain.VenueActivity
import app.adapter.AdapterDelegate
import app.binding.UserItemBinding
import app.list.ListItem
import app.util.dpToPxInt
import app.util.setGone
import app.util.setMargins
import app.display.VenueActivityItem

/**
 * Adapter for venue activity items.
 */
class VenueActivityAdapter(private val listener: VenueActivityListener) :
    AdapterDelegate<VenueActivityAdapter.AdapterItem, VenueActivityAdapter.VenueActivityViewHolder>(
        { it is AdapterItem }
    ) {

    override fun bindItem(
        item: Entity2,
        holder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any?>
    ) {
        // The delegate is only handed the items its validator accepted, with its own holders.
        val model = item as AdapterItem
        val viewHolder = holder as VenueActivityViewHolder
        val content = model.content
        // A new VenueActivityItem is built on every bind and not kept, so the avatar and texts
        // always come from the content currently bound.
        val venueActivityItem = VenueActivityItem(content)
        // The avatar is set when there is an image URI and cleared otherwise.
        venueActivityItem.imageUri?.let {
            viewHolder.itemBinding.avatarImage.setImageURI(it, null)
        } ?: viewHolder.itemBinding.avatarImage.setImageDrawable(null)
        viewHolder.itemBinding.root.setOnClickListener {
            listener.onVenueActivityClick(content)
        }
        viewHolder.itemBinding.apply {
            // orEmpty turns a null activity name into an empty string before it is shown.
            timeText.text = content.name.orEmpty()
            // Status is hidden on every bind, so a venue row never shows it, even in a reused
            // view.
            status.setGone()
            nameText.text = venueActivityItem.getScheduleText()
            subtitleText.text = venueActivityItem.getLocationText()
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding =
            UserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VenueActivityViewHolder(itemBinding)
    }

    interface VenueActivityListener {
        fun onVenueActivityClick(venueActivity: VenueActivity)
    }

    data class AdapterItem(override val id: String, val content: VenueActivity) : ListItem

    class VenueActivityViewHolder(val itemBinding: UserItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Margins are applied once per holder at creation rather than per bind, so they stay in
         * place for every item later bound to it. Three sides get 20 dp and the last argument gets
         * 10 dp, each converted to whole pixels for the current display density.
         */
        init {
            itemBinding.root.apply {
                setMargins(
                    context.dpToPxInt(20f),
                    context.dpToPxInt(20f),
                    context.dpToPxInt(20f),
                    context.dpToPxInt(10f)
                )
            }
        }
    }
}
