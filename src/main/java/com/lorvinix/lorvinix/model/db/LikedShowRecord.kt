/*
 * Room entity for the liked_show table, holding one liked show per row keyed by its id; fields
 * that are not plain columns rely on the converters registered on the class.
 */
package com.lorvinix.lorvinix.model.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.data.converters.IntegerConverter
import app.data.converters.StageConverter
import com.lorvinix.lorvinix.model.domain.Show
import com.lorvinix.lorvinix.model.domain.Stage
import java.util.Date

@Entity(tableName = "liked_show")
@TypeConverters(IntegerConverter::class, StageConverter::class)
data class LikedShowRecord(
    @PrimaryKey
    val id: Int,
    val type: String,
    val name: String,
    val startTime: Date,
    val endTime: Date,
    val stage: Stage,
    val lineups: List<LineupRecord>,
    val venueActivityId: String,
    val timetableId: String
) {
    /**
     * Builds a row from a domain Show by copying each field in order and mapping every lineup
     * through LineupRecord's domain constructor, so the stored list keeps the show's lineup count
     * and order.
     */
    constructor(domain: Show) : this(
        domain.id,
        domain.type,
        domain.name,
        domain.startTime,
        domain.endTime,
        domain.stage,
        domain.lineups.map { LineupRecord(it) },
        domain.venueActivityId,
        domain.timetableId
    )
}
