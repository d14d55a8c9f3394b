/*
 * Feeds a RecyclerView with a mixed list of section headers and announcements through ListAdapter,
 * which diffs each submitted list with AnnouncementDiffCallback. getItemViewType turns each item's
 * subtype into an AnnouncementViewType ordinal. onCreateViewHolder turns that number back into the
 * enum to pick a header or an announcement row, and onBindViewHolder casts the holder to match.
 * Announcement rows reuse the user row layout and send taps to the listener given at construction.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserItemBinding
import app.ui3.ViewHelper
import app.util.getRelativeOrFullDate
import app.util.setGone
import com.lorvinix.lorvinix.model.domain.Announcement

class AnnouncementAdapter(val listener: AnnouncementListener) :
    ListAdapter<AnnouncementAdapter.AnnouncementListItem, RecyclerView.ViewHolder>(AnnouncementAdapter.AnnouncementDiffCallback()) {
    /**
     * This method and onCreateViewHolder both go through the enum ordinal, so they stay in step as
     * long as each subtype maps to exactly one enum value.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AnnouncementListItem.HeaderItem -> AnnouncementViewType.HEADER.ordinal
            is AnnouncementListItem.AnnouncementItem -> AnnouncementViewType.ANNOUNCEMENT.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is AnnouncementListItem.HeaderItem -> {
                // The cast holds because RecyclerView created this holder from the view type this
                // position reported; a different mapping would throw ClassCastException.
                val viewHolder = holder as SectionHeaderViewHolder
                viewHolder.bind(item.title, null)
            }
            is AnnouncementListItem.AnnouncementItem -> {
                val viewHolder = holder as AnnouncementViewHolder
                viewHolder.bind(item.announcement)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (AnnouncementViewType.values()[viewType]) {
            AnnouncementViewType.HEADER -> {
                val binding = ViewHelper.inflateSectionHeader(parent, parent, "inflate(...)")
                SectionHeaderViewHolder(binding)
            }
            AnnouncementViewType.ANNOUNCEMENT -> {
                val binding = UserItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                AnnouncementViewHolder(binding, listener)
            }
        }
    }

    sealed class AnnouncementListItem {
        data class AnnouncementItem(val announcement: Announcement) : AnnouncementListItem()

        data class HeaderItem(val title: String) : AnnouncementListItem()
    }

    class AnnouncementViewHolder(
        val itemBinding: UserItemBinding,
        val listener: AnnouncementListener
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(announcement: Announcement) {
            itemBinding.apply {
                avatarImage.setImageURI(announcement.cover)
                status.setGone()
                nameText.text = announcement.name
                nameText.maxLines = 2
                // A null createdAt sets null text, which leaves the time empty instead of keeping
                // text from an earlier bind of a reused row.
                timeText.text = announcement.createdAt?.getRelativeOrFullDate()
                location.setGone()
                // The click closure captures this bind's announcement, so a recycled row reports
                // the item it currently shows.
                root.setOnClickListener { listener.onAnnouncementClick(announcement) }
            }
        }
    }

    class AnnouncementDiffCallback : DiffUtil.ItemCallback<AnnouncementListItem>() {
        override fun areItemsTheSame(
            oldItem: AnnouncementListItem,
            newItem: AnnouncementListItem
        ): Boolean {
            // Headers match by title and announcements by id; a header against an announcement is
            // never the same item.
            return if (oldItem is AnnouncementListItem.HeaderItem &&
                newItem is AnnouncementListItem.HeaderItem
            ) {
                oldItem.title == newItem.title
            } else if (oldItem is AnnouncementListItem.AnnouncementItem &&
                newItem is AnnouncementListItem.AnnouncementItem
            ) {
                oldItem.announcement.id == newItem.announcement.id
            } else {
                false
            }
        }

        override fun areContentsTheSame(
            oldItem: AnnouncementListItem,
            newItem: AnnouncementListItem
        ): Boolean {
            // Data class equality compares the title or the whole Announcement, so any difference
            // in it rebinds the row.
            return oldItem == newItem
        }
    }

    interface AnnouncementListener {
        fun onAnnouncementClick(announcement: Announcement)
    }

    enum class AnnouncementViewType {
        HEADER,
        ANNOUNCEMENT
    }
}
