/*
 * Maps a domain Timetable to the Room row of the "timetable" table, keyed by id, with Date fields
 * and the list of shows stored through RoomTypeConverters.
 */
package com.lorvinix.lorvinix.model.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.data.converters.RoomTypeConverters
import com.lorvinix.lorvinix.model.domain.Timetable
import java.util.Date

/**
 * TimetableRecord is the database representation for timetable
 */
@Entity(tableName = "timetable")
@TypeConverters(RoomTypeConverters::class)
data class TimetableRecord(
    @PrimaryKey
    val id: String,
    val type: String,
    val order: String,
    val startTime: Date,
    val endTime: Date,
    val lastModified: Date,
    val shows: List<ShowRecord>,
    val venueActivityID: String
) {
    /**
     * Each domain show is converted with ShowRecord(show), and the domain venueActivityId fills
     * venueActivityID.
     */
    constructor(domain: Timetable) : this(
        domain.id,
        domain.type,
        domain.order,
        domain.startTime,
        domain.endTime,
        domain.lastModified,
        domain.shows.map { show -> ShowRecord(show) },
        domain.venueActivityId
    )
}
