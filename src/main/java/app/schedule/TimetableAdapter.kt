/*
 * Lists timetables as cards that show the start month and day, highlights the one equal to
 * selectedTimetable, and reports clicks through TimetableListener. The adapter never changes the
 * selection itself, so the caller sets selectedTimetable and rebinds to move the highlight.
 */
package app.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTextBinding
import app.util.formatDate
import app.util.setActivated
import app.util.time.DateUtils2
import app.util.time.DatePattern
import com.lorvinix.lorvinix.model.domain.Timetable
import java.util.Calendar

class TimetableAdapter(val listener: TimetableListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Compared with == in onBindViewHolder, so Timetable equality decides which card is
     * highlighted; null highlights none.
     */
    var selectedTimetable: Timetable? = null
    val timetables: ArrayList<Timetable> = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val holder_ = holder as TimetableViewHolder
        val timetable = timetables[i]
        val calendar = Calendar.getInstance()
        calendar.time = timetable.startTime
        // The start month, formatted the same way as the day below it
        holder_.monthText.text =
            timetable.startTime.formatDate(DatePattern.MONTH)
        holder_.dateText.text = timetable.startTime.formatDate(DatePattern.DAY)
        // Both text views are activated together, so month and day share the selected look.
        setActivated(holder_.monthText, timetable == selectedTimetable)
        setActivated(holder_.dateText, timetable == selectedTimetable)
        // Each bind sets a new listener that captures this row's timetable, so a recycled view
        // reports the item it currently shows.
        holder_.itemView.setOnClickListener { listener.onTimetableClicked(timetable) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return TimetableViewHolder(
                CardTextBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                )
        )
    }

    override fun getItemCount(): Int {
        return timetables.size
    }

    interface TimetableListener {
        fun onTimetableClicked(timetable: Timetable)
    }

    class TimetableViewHolder(itemBinding: CardTextBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val monthText: TextView = itemBinding.month
        val dateText: TextView = itemBinding.date
    }
}
