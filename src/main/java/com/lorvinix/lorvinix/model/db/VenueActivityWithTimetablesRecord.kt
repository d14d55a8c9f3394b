/*
 * Room query result that pairs one venue activity row with every timetable row whose
 * venueActivityID equals its id.
 */
package com.lorvinix.lorvinix.model.db

import androidx.room.Embedded
import androidx.room.Relation

data class VenueActivityWithTimetablesRecord(
    @Embedded
    val venueActivityRecord: VenueActivityRecord,
    @Relation(
        parentColumn = "id",
        entityColumn = "venueActivityID"
    )
    val timetableRecords: List<TimetableRecord>?
)
