/*
 * Shows audition events as rows with a banner, a name and a subtitle joined with bullets, and
 * reports a tapped event's id through the constructor's callback. ListAdapter diffs each submitted
 * list with the shared callback, matching rows by id and rebinding them when events differ by
 * equals. Each bind attaches a new IndexedClickListener of kind 0, which casts its owner back to
 * the (String) -> Unit callback.
 */
package app.comment.interaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserRowBinding2
import app.util.formatDate
import app.util.joinWithBullets
import app.util.setGone
import app.util.time.DatePattern
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.AuditionEvent

class AuditionEventAdapter(
    val onAuditionClicked: (String) -> Unit
) : ListAdapter<AuditionEvent, RecyclerView.ViewHolder>(diffCallback) {

    class AuditionEventViewHolder(val binding: UserRowBinding2) : RecyclerView.ViewHolder(binding.root)

    class AuditionEventDiffCallback : DiffUtil.ItemCallback<AuditionEvent>() {
        override fun areItemsTheSame(oldItem: AuditionEvent, newItem: AuditionEvent): Boolean =
            oldItem.id == newItem.id

        /**
         * Uses AuditionEvent's equals, so what counts as a content change follows that type's
         * definition.
         */
        override fun areContentsTheSame(oldItem: AuditionEvent, newItem: AuditionEvent): Boolean =
            oldItem == newItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AuditionEventViewHolder
        val entry = getItem(position)
        val listener = onAuditionClicked
        val binding = viewHolder.binding
        binding.banner.setImageURI(entry.banner)
        binding.title.text = entry.name
        val context = viewHolder.itemView.context
        // listOfNotNull drops a missing status or end time, so the subtitle has zero, one or two
        // parts; with a null status and a set end time it shows only the end-time text.
        val statusText = entry.status?.toFormattedString(context)
        val endTime = entry.endTime
        binding.subtitle.text = listOfNotNull(
            statusText,
            if (endTime != null) context.getString(R.string.audition_end_time, endTime.formatDate(DatePattern.FULL_DATE_HOUR_MIN)) else null
        ).joinWithBullets()
        // The location view is hidden on every bind, whatever the entry holds.
        binding.location.setGone()
        // Kind 0 must be paired with the (String) -> Unit owner and an AuditionEvent, matching the
        // casts in IndexedClickListener.
        binding.root.setOnClickListener(IndexedClickListener(listener, entry, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = AuditionEventViewHolder(
            UserRowBinding2.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
        return holder
    }

    companion object {
        /**
         * One instance serves every adapter of this type; the callback has no fields, so sharing
         * it carries no state.
         */
        val diffCallback = AuditionEventDiffCallback()
    }
}
