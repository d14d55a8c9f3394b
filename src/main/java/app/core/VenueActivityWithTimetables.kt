/*
 * Pairs a venue activity with its timetables, converted from a stored record; when the record has
 * no timetable list, the timetables are empty rather than null.
 */
package app.core

import com.lorvinix.lorvinix.model.db.VenueActivityWithTimetablesRecord
import com.lorvinix.lorvinix.model.domain.Timetable
import com.lorvinix.lorvinix.model.domain.VenueActivity

data class VenueActivityWithTimetables(
    val venueActivity: VenueActivity,
    val timetables: List<Timetable>
) {
    constructor(
        record: VenueActivityWithTimetablesRecord
    ) : this(
        venueActivity = VenueActivity(record.venueActivityRecord),
        timetables = record.timetableRecords?.map { Timetable(it) }.orEmpty()
    )
}
