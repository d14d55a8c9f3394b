/*
 * Shows audition events as clickable cards whose width is forced to the itemWidth given at
 * construction. onCreateViewHolder looks up the card's views by id and throws naming the first one
 * missing. onBindViewHolder fills the cover, name, optional group chip and a status line whose
 * colour depends on the status. Clicks are forwarded with the listener and event through
 * MultiActionClickListener. Events are identified by id and rebound when their equality changes.
 */
package app.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ChipCardBinding
import app.display.AuditionStatusSwitchMap
import app.ui.MultiActionClickListener
import app.ui3.ViewHelper
import app.util.setGone
import app.util.setVisible
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.chip.Chip
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.AuditionEvent

class AuditionEventAdapter(
    private val listener: OnAuditionEventClickListener,
    private val itemWidth: Int
) : ListAdapter<AuditionEvent, RecyclerView.ViewHolder>(AuditionEventDiffCallback()) {

    interface OnAuditionEventClickListener {
        fun onAuditionEventSelected(auditionEvent: AuditionEvent)
    }

    class AuditionEventViewHolder(val binding: ChipCardBinding) : RecyclerView.ViewHolder(binding.root)

    class AuditionEventDiffCallback : DiffUtil.ItemCallback<AuditionEvent>() {
        override fun areItemsTheSame(oldItem: AuditionEvent, newItem: AuditionEvent): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AuditionEvent, newItem: AuditionEvent): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewHelper.inflate(parent, R.layout.chip_card, parent, false)
        // missingId is updated before each lookup, so the exception reports the first absent view.
        var missingId = R.id.avatar
        val cover = ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.avatar)
        if (cover != null) {
            missingId = R.id.chip
            val chip = ViewBindings.findChildViewById<Chip>(view, R.id.chip)
            if (chip != null) {
                missingId = R.id.auditionEventTitleText
                val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.auditionEventTitleText)
                if (titleText != null) {
                    missingId = R.id.subtitleText
                    val subtitleText = ViewBindings.findChildViewById<TextView>(view, R.id.subtitleText)
                    if (subtitleText != null) {
                        return AuditionEventViewHolder(
                            ChipCardBinding(view as ConstraintLayout, cover, chip, titleText, subtitleText)
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as AuditionEventViewHolder
        // The width is written on every bind; this needs the inflated view to already have layout
        // params.
        holder.itemView.layoutParams.width = itemWidth

        val item = getItem(position)
        val clickListener = listener
        with(holder.binding) {
            val context = root.context
            // The status goes into titleText and the event name into subtitleText.
            cover.setImageURI(item.banner)
            subtitleText.text = item.name
            // The chip is hidden or shown explicitly in both cases so a recycled card never keeps
            // an earlier group.
            item.groupName.also { groupName ->
                if (groupName == null) {
                    chip.setGone()
                } else {
                    chip.setVisible()
                    chip.text = item.groupName
                }
            }

            // A null status leaves the title empty instead of showing stale text.
            titleText.text = item.status?.toFormattedString(context).orEmpty()
            // Only the status mapped to 1 gets the highlight colour
            val status = item.status
            // A null status is mapped to -1 so it can never equal 1 and falls to gray_2.
            titleText.setTextColor(
                titleText.resources.getColor(
                    if ((if (status == null) -1 else AuditionStatusSwitchMap.`$SwitchMap$com$lorvinix$lorvinix$model$domain$AuditionStatus`[status.ordinal]) == 1) R.color.purple else R.color.gray_2
                )
            )

            // The listener is rebuilt per bind so the click carries the event now shown.
            root.setOnClickListener(MultiActionClickListener(clickListener, item, 2))
        }
    }
}
