/*
 * Orders show periods by ascending start time, using compareValues on startAt.
 */
package app.timetable

import com.lorvinix.lorvinix.model.domain.ShowPeriod

internal class ShowStartComparator : Comparator<ShowPeriod> {

    override fun compare(
        lhs: ShowPeriod,
        rhs: ShowPeriod
    ): Int = compareValues(lhs.startAt, rhs.startAt)
}
