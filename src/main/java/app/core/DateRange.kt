/*
 * Models a date window as a Parcelable sealed hierarchy of four fixed presets plus a custom
 * start/end pair, each tagged with its own integer kind from 0 to 4. getDates turns any variant
 * into a start and end Date. Presets are worked out from the current clock at each call, so two
 * calls can give different dates.
 */
package app.core

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Calendar
import java.util.Date

sealed class DateRange(val kind: Int) : Parcelable {
    @Parcelize
    object Today : DateRange(0)

    @Parcelize
    object NextTwoWeeks : DateRange(1)

    @Parcelize
    object ThisMonth : DateRange(2)

    @Parcelize
    object NextMonth : DateRange(3)

    @Parcelize
    data class CustomDateRange(val start: Date, val end: Date) : DateRange(4) {
        override fun toString(): String {
            return "SELECTED_DATE(start=$start, end=$end)"
        }
    }

    /**
     * Preset results keep the current time of day, because only day or month fields are moved;
     * Today returns the same Date object as both ends.
     */
    fun getDates(): Pair<Date, Date> {
        return when (this) {
            is Today -> {
                val date = Date()
                date to date
            }
            is NextTwoWeeks -> {
                val today = Date()
                val calendar = Calendar.getInstance()
                calendar.time = today
                // Adding 13 days gives a 14-day window that counts today, e.g. from the 5th the
                // end is the 19th minus one, the 18th.
                calendar.add(Calendar.DAY_OF_MONTH, 13)
                today to calendar.time
            }
            is ThisMonth -> {
                val now = Date()
                val calendar = Calendar.getInstance()
                calendar.time = now
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                val first = calendar.time
                val lastCalendar = Calendar.getInstance()
                lastCalendar.time = first
                // getActualMaximum reads the month of first, so a non-leap February gives 28 and
                // April gives 30.
                lastCalendar.set(Calendar.DAY_OF_MONTH, lastCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                val last = lastCalendar.time
                first to last
            }
            is CustomDateRange -> start to end
            is NextMonth -> {
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                // Calendar.getInstance is lenient by default, so for December month 11 plus 1
                // rolls over to January of the next year.
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                val first = calendar.time
                val lastCalendar = Calendar.getInstance()
                lastCalendar.time = first
                lastCalendar.set(Calendar.DAY_OF_MONTH, lastCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                val last = lastCalendar.time
                first to last
            }
        }
    }

    companion object {
        /** The range a new gig search starts with: the next two weeks. */
        val Preset: DateRange get() = NextTwoWeeks
    }
}
