/*
 * Shows a festival schedule as one flat list: a reminder settings row at position 0, then, for
 * each day, a date header followed by that day's shows. Only shows is stored. Header positions are
 * recomputed from it by buildDateHeaders on every call, and getShowAt, getItemViewType and
 * getItemCount all derive from them, so a change to shows needs only a notify call. Shows that
 * share a day must sit next to each other in shows, or the headers land above the wrong items.
 * Clicks and toggles go out through ScheduleListener, and partial updates to the reminder row
 * arrive as Pair payloads.
 */
package app.schedule

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardLinearBinding
import app.binding.LinearSwitchBinding
import app.binding.ListHeadBinding
import app.core.AppPreferences
import app.util.formatDate
import app.util.getDayOfWeekShort
import app.util.joinWithBullets
import app.util.time.DatePattern
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.model.domain.Show
import com.lorvinix.lorvinix.view.widget.EditingInputSwitch
import com.lorvinix.lorvinix.view.widget.ListHead

class ScheduleAdapter(
        val preferenceManager: AppPreferences,
        val listener: ScheduleListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val shows = ArrayList<Show>()
    /**
     * View type 0, which has no field, is the reminder row at position 0.
     */
    val headerType = 1
    val showType = 2

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> 0
            getShowAt(position) != null -> showType
            else -> headerType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)

        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            when (holder) {
                is ReminderViewHolder -> {
                    // Only the first payload is read, as a pair of part code and flag. Code 1 sets
                    // the reminder switch and code 2 enables or disables the timetable button; any
                    // other payload is ignored.
                    if (payloads[0] is Pair<*, *>) {
                        @Suppress("UNCHECKED_CAST")
                        val payload = payloads[0] as Pair<Int, Boolean>
                        when (payload.first) {
                            1 -> holder.reminderSwitch.switchBtn.isChecked = payload.second
                            2 -> holder.createTimetableButton.isEnabled = payload.second
                        }
                    }
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding =
                        LinearSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ReminderViewHolder(binding)
            }
            headerType -> {
                val binding =
                    ListHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DateHeaderViewHolder(binding)
            }
            else -> {
                val binding =
                        CardLinearBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ShowViewHolder(binding)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReminderViewHolder -> {
                // The reminder switch starts on when the preference has never been written.
                val reminderOn = preferenceManager.preferences.getBoolean(
                        "SHOW_FESTIVAL_ALARMS", true
                )
                holder.reminderSwitch.switchBtn.isChecked = reminderOn

                holder.reminderSwitch.setOnClickListener {
                    // Sends the switch's checked state as read at click time; the adapter does not
                    // store it.
                    listener.onReminderToggled(holder.reminderSwitch.switchBtn.isChecked)
                }

                // Creating a timetable needs at least one show.
                holder.createTimetableButton.isEnabled = shows.isNotEmpty()
                holder.createTimetableButton.setOnClickListener(
                        {
                            listener.onCreateTimetableClicked()
                        }
                )

            }
            is DateHeaderViewHolder -> {
                // A header holds no show, so its date comes from the show directly after it.
                val show = getShowAt(position + 1)
                val date = show?.startTime
                if (date != null) {
                    holder.showDateHeader.title.text =
                            date.formatDate(DatePattern.MONTH_DAY_WEEKDAY)
                }
            }
            is ShowViewHolder -> {
                val show = getShowAt(position)
                // The stage color is stored without a leading #, so one is added before parsing.
                val colorHex = "#${show?.stage?.color}"
                holder.sessionContainer.setBackgroundColor(
                    Color.parseColor(colorHex)
                )
                holder.showName.text = show?.name
                val stageName = show?.stage?.name
                val startText = show?.startTime?.formatDate(DatePattern.HOUR_MIN)
                val endText = show?.endTime?.formatDate(DatePattern.HOUR_MIN)
                // For example, a stage name with times 20:00 and 21:00 gives the stage name and
                // "20:00 - 21:00" joined by joinWithBullets.
                val detail = listOfNotNull(stageName, "$startText - $endText").joinWithBullets()
                holder.showDetail.text = detail
                if (show != null) {
                    holder.itemView.setOnClickListener {
                        listener.onShowClicked(show)
                    }
                }
            }
        }
    }


    fun getShowAt(position: Int): Show? {
        // 0 is preference header
        if (position == 0) return null
        // Header positions are excluded first, so the inclusive range check below cannot treat the
        // next header as a show.
        val headerMinimumPositions = buildDateHeaders().map { it.first }
        // Date header positions hold no show
        if (position in headerMinimumPositions) return null

        // Example: shows on days A, A, B give headers at 1 and 4 and six items in all. Position 2
        // lies in 1..4 with next = 1, so it maps to shows[0]. Position 5 is past the last header
        // with next = 2, so it maps to shows[2].
        val allDates = buildDateHeaders()
        for (i in allDates.indices) {
            val next = i + 1
            if (next <= allDates.lastIndex) {
                val min = allDates[i].first
                val max = allDates[next].first
                val dateRange = min..max
                if (position in dateRange) {
                    // Skip the preference header and the date headers up to this one
                    return shows[(position - 1) - next]
                }
            } else if (position <= itemCount - 1) {
                // The last date runs to the end of the list
                return shows[(position - 1) - next]
            }
        }
        return null
    }

    fun buildDateHeaders(): List<Pair<Int, String>> {
        // Days are keyed by their short weekday text and kept in first-seen order, so the headers
        // follow the order of shows.
        return shows
                .mapNotNull { it.startTime?.getDayOfWeekShort() }
                .distinct()
                .mapIndexed { i, date ->
                    val index = shows.indexOfFirst { show ->
                        show.startTime?.getDayOfWeekShort() == date
                    }
                    // First show of the date, plus the earlier headers, + 1 for the preference header at 0
                    Pair(index + i + 1, date)
                }
    }

    override fun getItemCount(): Int {
        // One row for each show, one for each distinct day, plus the reminder row, so an empty
        // shows list still yields one row.
        val sssa = (shows.size + buildDateHeaders().size) + 1
        return (sssa)
    }

    class ShowViewHolder(itemBinding: CardLinearBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val showName: TextView = itemBinding.showName
        val showDetail: TextView = itemBinding.showDetail
        val sessionContainer: LinearLayout = itemBinding.likedShowSession
    }

    class DateHeaderViewHolder(itemBinding: ListHeadBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val showDateHeader: ListHead = itemBinding.showDate
    }

    class ReminderViewHolder(itemBinding: LinearSwitchBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val reminderSwitch: EditingInputSwitch = itemBinding.reminderSwitch
        val createTimetableButton: MaterialButton = itemBinding.createMyTimetableButton
    }

    interface ScheduleListener {
        fun onShowClicked(show: Show)
        fun onCreateTimetableClicked()
        fun onReminderClicked()
        fun onReminderToggled(newSetting: Boolean)
    }
}
