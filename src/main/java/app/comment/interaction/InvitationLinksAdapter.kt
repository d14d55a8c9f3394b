/*
 * Shows invitation links in a RecyclerView, one three-text row per link. ListAdapter diffs each
 * submitted list with InvitationLinksDiffCallback, matching rows by id and rebinding them only
 * when the items are unequal. onCreateViewHolder inflates the three_text layout and builds its
 * binding by hand. onBindViewHolder fills in the link name, a disabled marker and a
 * redeemed-of-limit line, and attaches the row click.
 */
package app.comment.interaction

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ThreeTextBinding
import app.click.ItemClickListener
import app.notification.BoundActionHandler
import app.ui3.ViewHelper
import app.util.setVisibleState
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.InvitationLinks
import java.text.NumberFormat
import java.util.Locale

/**
 * Row taps are forwarded through ItemClickListener together with the bound InvitationLinks item.
 */
internal class InvitationLinksAdapter(onItemClick: BoundActionHandler) :
    ListAdapter<InvitationLinks, InvitationLinksAdapter.InvitationLinksViewHolder>(diffCallback) {

    private val onItemClick: (InvitationLinks) -> Unit = { onItemClick(it) }
    override fun onBindViewHolder(viewHolder: InvitationLinksViewHolder, position: Int) {
        val item = this.getItem(position)
        val binding = viewHolder.binding
        val context = binding.root.context
        binding.textThree.text = item.name
        // Rows are recycled, so the marker's visibility is set on every bind and is shown only for
        // links that are not enabled.
        binding.tvAdapterInviteLinkDisable.setVisibleState(!item.enable)
        binding.root.setOnClickListener(ItemClickListener(onItemClick as BoundActionHandler, item, 1))
        val count = item.redeemedCount
        NumberFormat.getNumberInstance(Locale.US).format(count)

        // Both format arguments are plain strings. For 3 redeemed with a limit of 10 they are "3"
        // and "10". With limitation off they are "3" and the infinity placeholder text.
        binding.textOne.text = binding.root.context.getString(
            R.string.channel_link_page_link_count,
            item.redeemedCount.toString(),
            if (item.enableLimitation) {
                item.redeemLimit.toString()
            } else {
                context.getString(R.string.channel_link_page_place_holder_infinity)
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitationLinksViewHolder {
        val view = ViewHelper.inflate(parent, R.layout.three_text, parent, false)
        // The id of the first required child view that is missing
        var missingId = R.id.textOne
        val textOne = ViewBindings.findChildViewById<TextView>(view, R.id.textOne)
        // Each lookup runs only after the previous one succeeds, so when the throw is reached
        // missingId names the first view that is absent.
        if (textOne != null) {
            missingId = R.id.linkDisable
            val linkDisable = ViewBindings.findChildViewById<TextView>(view, R.id.linkDisable)
            if (linkDisable != null) {
                missingId = R.id.textThree
                val textThree = ViewBindings.findChildViewById<TextView>(view, R.id.textThree)
                if (textThree != null) {
                    // The cast requires the layout's root to be a LinearLayoutCompat.
                    return InvitationLinksViewHolder(
                        ThreeTextBinding(view as LinearLayoutCompat, textOne, linkDisable, textThree)
                    )
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    companion object {
        /**
         * This single callback instance is shared by every instance of the adapter.
         */
        private val diffCallback = InvitationLinksDiffCallback()
    }

    class InvitationLinksViewHolder(binding: ThreeTextBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        val binding: ThreeTextBinding

        init {
            this.binding = binding
        }
    }

    class InvitationLinksDiffCallback :
        DiffUtil.ItemCallback<InvitationLinks>() {
        /**
         * The same id means the same link, so DiffUtil keeps or moves that row instead of removing
         * it and inserting a new one.
         */
        override fun areItemsTheSame(oldItem: InvitationLinks, newItem: InvitationLinks): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: InvitationLinks,
            newItem: InvitationLinks
        ): Boolean {
            // Uses InvitationLinks equality, so any difference that equality sees causes the row
            // to be rebound.
            return oldItem == newItem
        }
    }
}
