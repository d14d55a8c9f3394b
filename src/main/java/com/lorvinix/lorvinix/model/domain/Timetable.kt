/*
 * Builds a parcelable timetable from either a stored record or a nullable entity, turning each
 * nested show into a Show that carries the venue activity id and this timetable's id.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable

import com.lorvinix.lorvinix.model.db.TimetableRecord
import com.lorvinix.lorvinix.model.entity._Timetable

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Timetable(
    val type: String,
    val id: String,
    val order: String,
    val startTime: Date,
    val endTime: Date,
    val lastModified: Date,
    val shows: List<Show>,
    val venueActivityId: String
) : Parcelable {

    /**
     * Each show receives the record's venueActivityID and id, so it stays linked to its parent
     * timetable.
     */
    constructor(record: TimetableRecord) : this(
        type = record.type,
        id = record.id,
        order = record.order,
        startTime = record.startTime,
        endTime = record.endTime,
        lastModified = record.lastModified,
        shows = record.shows.map { Show(record.venueActivityID, record.id, it) },
        venueActivityId = record.venueActivityID
    )

    /**
     * A null entity gives empty strings, current-time dates and no shows; a non-null entity with
     * null shows also gives an empty list.
     */
    constructor(entity: _Timetable?, venueActivityId: String) : this(
        type = entity?.type.orEmpty(),
        id = entity?.id.orEmpty(),
        order = entity?.order.orEmpty(),
        startTime = entity?.startTime ?: Date(),
        endTime = entity?.endTime ?: Date(),
        lastModified = entity?.lastModified ?: Date(),
        shows = entity?.let { e -> e.shows?.map { Show(venueActivityId, e.id, it) } }.orEmpty(),
        venueActivityId = venueActivityId
    )
}
