/*
 * A parcelable show in a timetable, built from one of three sources. A ShowRecord needs the venue
 * activity and timetable ids passed in, a LikedShowRecord carries them itself, and a _Show entity
 * may have null fields. Every constructor maps the source lineups to Lineup objects in order.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.db.LikedShowRecord
import com.lorvinix.lorvinix.model.db.ShowRecord
import com.lorvinix.lorvinix.model.entity._Show
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class Show(
        val venueActivityId: String,
        val timetableId: String,
        val type: String,
        val id: Int,
        val name: String,
        val startTime: Date,
        val endTime: Date,
        val stage: Stage,
        val lineups: List<Lineup>,
) : Parcelable {

    constructor(venueActivityId: String, timetableId: String, record: ShowRecord) : this(
            venueActivityId = venueActivityId,
            timetableId = timetableId,
            type = record.type,
            id = record.id,
            name = record.name,
            startTime = record.startTime,
            endTime = record.endTime,
            stage = record.stage,
            lineups = record.lineups.map { Lineup(it) }
    )

    /**
     * Takes both ids from the liked record instead of from parameters.
     */
    constructor(record: LikedShowRecord) : this(
            venueActivityId = record.venueActivityId,
            timetableId = record.timetableId,
            type = record.type,
            id = record.id,
            name = record.name,
            startTime = record.startTime,
            endTime = record.endTime,
            stage = record.stage,
            lineups = record.lineups.map { Lineup(it) }
    )

    /**
     * Null entity fields get fallbacks: empty strings, id -1, Stage(-1, "", ""), and the current
     * time for start and end. For example, a null startTime yields a show that starts when this
     * object is built.
     */
    constructor(venueActivityId: String, timetableId: String, entity: _Show) : this(
            venueActivityId = venueActivityId,
            timetableId = timetableId,
            type = entity.type ?: "",
            id = entity.id ?: -1,
            name = entity.name ?: "",
            startTime = entity.startTime ?: Date(),
            endTime = entity.endTime ?: Date(),
            stage = entity.stage ?: Stage(-1, "", ""),
            lineups = entity.lineups?.map { Lineup(it) } ?: emptyList()
    )
}
