/*
 * Shows the studio's own merchandise as rows built on the profile-header layout, and each tap
 * passes the tapped Merchandise to the constructor's callback. bind shows the item's image,
 * exclusive icon, publish status, name and today's order text, plus a bullet-joined line of paid
 * count and price. One diff callback instance lives in the companion and is shared by every
 * adapter. It matches items by id and rebinds them when they are not equal.
 */
package app.model

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileHeaderBinding2
import app.core.Exclusive
import app.core.PublishStatus
import app.display.MerchandiseDisplay
import app.presenter2.DispatchingCallback
import app.util.joinWithBullets
import app.util.setGoneOrVisible
import app.util.setVisibleState
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Merchandise

class StudioMerchAdapter(onMerchClicked: (Merchandise) -> Unit) :
    ListAdapter<Merchandise, StudioMerchAdapter.MerchViewHolder>(diffCallback) {

    /**
     * The click callback is kept as a function type, so bind takes a plain lambda.
     */
    private val onMerchClicked: (Merchandise) -> Unit = onMerchClicked

    class MerchViewHolder(val binding: ProfileHeaderBinding2) : RecyclerView.ViewHolder(binding.root)

    class MerchDiffCallback : DiffUtil.ItemCallback<Merchandise>() {
        override fun areItemsTheSame(oldItem: Merchandise, newItem: Merchandise): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Merchandise, newItem: Merchandise): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchViewHolder {
        // Inflated without attaching to the parent, since RecyclerView attaches the row itself.
        val binding = ProfileHeaderBinding2.bind(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.profile_header_binding,
                    parent,
                    false
                )
        )
        return MerchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MerchViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onMerchClicked)
    }

    companion object {
        private val diffCallback = MerchDiffCallback()
    }
}

private fun StudioMerchAdapter.MerchViewHolder.bind(
    merch: Merchandise,
    onMerchClicked: (Merchandise) -> Unit
) {
    val display = MerchandiseDisplay(merch)

    with(binding) {
        image.setImageURI(merch.image, null)
        // The icon only appears for TOP_FOLLOWER exclusives.
        icon.setVisibleState(merch.exclusive == Exclusive.TOP_FOLLOWER)
        // The status label is always filled, while its visibility depends on whether the status is
        // PUBLISHED.
        val status = itemView.context.getString(merch.status.textString)
        count.text = status
        count.setGoneOrVisible(merch.status == PublishStatus.PUBLISHED)
        label.text = merch.name
        val subtitle = display.getTodayOrderText(itemView.context)
        this.subtitle.text = subtitle
        // Paid count comes first and price second in the joined line.
        val titleText = listOf(
            display.getPaidCountText(itemView.context),
            display.getPriceText(itemView.context)
        ).joinWithBullets()
        title.text = titleText

        // The listener is replaced on each bind so a recycled row reports its current merch.
        root.setOnClickListener { onMerchClicked(merch) }
    }
}
