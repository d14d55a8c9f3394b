/*
 * Shows a vertical list of sections, each a rounded, colored card with a title, a description, a
 * "show more" button and a nested horizontal row of its playlists. onCreateViewHolder builds each
 * card's binding and nested adapter once, and onBindViewHolder then only refreshes color, outline,
 * text, nested items and click handlers. One FentaNiaListener receives the section clicks and,
 * through the nested ListGroupSongAdapter, the playlist item callbacks.
 */
package app.merch

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ListHeadBinding4
import app.core.SessionManager
import app.util.RoundedOutlineProvider
import app.util.applyHorizontalPadding
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.FentaNia
import com.lorvinix.lorvinix.view.adapter.ListGroupSongAdapter
import com.lorvinix.lorvinix.view.widget.ListHead

class FentaNiaAdapter(
    val listener: FentaNiaListener,
    currentUserManager: SessionManager
) : RecyclerView.Adapter<FentaNiaAdapter.ViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; it is public and mutable, so changes
     * to it appear only after the adapter is told about them.
     */
    val sections = ArrayList<FentaNia>()

    override fun getItemCount() = sections.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val section = sections[position]
        // backgroundHex is expected without the leading '#'; Color.parseColor accepts RRGGBB or
        // AARRGGBB after it, e.g. "1A2B3C" becomes "#1A2B3C", and throws IllegalArgumentException
        // for other input.
        holder.background.setBackgroundColor(Color.parseColor("#${section.backgroundHex}"))

        holder.background.apply {
            // The outline is rebuilt on every bind; clipToOutline makes the card's content clip to
            // the rounded corners, which a plain background color would not do.
            outlineProvider = RoundedOutlineProvider(
                holder.itemView.resources.getDimension(R.dimen.playlist_section_corner_radius)
            )
            clipToOutline = true
        }

        holder.title.title.text = section.name
        holder.description.text = section.description

        // When playlists is null nothing is submitted, so the nested list keeps its current items;
        // each playlist is wrapped as a PlayableListItem before submitList.
        section.playlists?.let {
            (holder.songRecyclerView.adapter as ListGroupSongAdapter).submitList(
                it.toList().map { playlist -> ListGroupSongAdapter.Item.PlayableListItem(playlist) }
            )
        }

        // The button and the content area report the same section, and the handlers are reassigned
        // on every bind, so a recycled holder never reports the section it showed before.
        holder.showMoreButton.setOnClickListener {
            listener.onSectionClicked(section)
        }
        holder.content.setOnClickListener {
            listener.onSectionClicked(section)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_head4, parent, false)
        // Id of the child view that is checked last; reported if it is missing
        var missingId = R.id.background
        // Each lookup runs only after the previous one succeeds, and missingId is advanced before
        // each, so the exception names the first child that was not found.
        val background = ViewBindings.findChildViewById<View>(view, R.id.background)
        if (background != null) {
            // The inflated root must be a ConstraintLayout; it is passed twice to the binding.
            val layout = view as ConstraintLayout
            missingId = R.id.description
            val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
            if (description != null) {
                missingId = R.id.fentaNiaRecyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.fentaNiaRecyclerView)
                if (recyclerView != null) {
                    missingId = R.id.fentaNiaTitle
                    val title = ViewBindings.findChildViewById<ListHead>(view, R.id.fentaNiaTitle)
                    if (title != null) {
                        missingId = R.id.showMore
                        val showMore = ViewBindings.findChildViewById<MaterialButton>(view, R.id.showMore)
                        if (showMore != null) {
                            return ViewHolder(
                                itemBinding = ListHeadBinding4(layout, background, layout, description, recyclerView, title, showMore),
                                listener = listener
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Caches the binding's views and sets up the nested list once per holder, so binding only
     * swaps data.
     */
    class ViewHolder(itemBinding: ListHeadBinding4, listener: FentaNiaListener) : RecyclerView.ViewHolder(itemBinding.root) {
        val content = itemBinding.fentaNiaColumnContent
        val title = itemBinding.fentaNiaColumnTitle
        val description = itemBinding.fentaNiaColumnDescription
        val background = itemBinding.background
        val songRecyclerView = itemBinding.fentaNiaColumnRecyclerView
        val showMoreButton = itemBinding.fentaNiaShowMore

        init {
            songRecyclerView.layoutManager =
                LinearLayoutManager( itemBinding.root.context, RecyclerView.HORIZONTAL, false)
            // The section listener also serves the nested adapter because FentaNiaListener extends
            // ListGroupSongAdapter.Listener; ResponseMapper(0) maps a PlayableItem to its user's
            // profile nickname, or an empty string when user or profile is null.
            songRecyclerView.adapter = ListGroupSongAdapter(
                listener,
                true,
                ListGroupSongAdapter.AdapterConfig(2, ResponseMapper(0))
            )
            songRecyclerView.applyHorizontalPadding(10, 0, 0, 20)
        }
    }

    /**
     * Adds section-level clicks to the item callbacks that the nested adapter already reports.
     */
    interface FentaNiaListener : ListGroupSongAdapter.Listener {
        fun onSectionClicked(section: FentaNia)
    }
}
