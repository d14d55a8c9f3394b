package app.core

import java.util.Date

/**
 * Builds the date part of a gig filter from the dates picked in the calendar.
 */
object DateFilter {
    /** The range from [start] to [end], both included. */
    @JvmStatic
    fun DateRange(start: Date, end: Date): app.core.DateRange = app.core.DateRange.CustomDateRange(start, end)
}
