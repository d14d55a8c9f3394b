/*
 * Orders periods by ascending start time, using compareValues on startAt.
 */
package app.timetable

import com.lorvinix.lorvinix.model.domain.Period

internal class PeriodStartComparator : Comparator<Period> {

    override fun compare(
        lhs: Period,
        rhs: Period
    ): Int = compareValues(lhs.startAt, rhs.startAt)
}
