/*
 * Plain show copy without the venue activity and timetable ids that LikedShowRecord carries, and
 * without its own entity annotation.
 */
package com.lorvinix.lorvinix.model.db

import com.lorvinix.lorvinix.model.domain.Show
import com.lorvinix.lorvinix.model.domain.Stage
import java.util.Date

data class ShowRecord(
    val id: Int,
    val type: String,
    val name: String,
    val startTime: Date,
    val endTime: Date,
    val stage: Stage,
    val lineups: List<LineupRecord>
) {
    constructor(domain: Show) : this(
        domain.id,
        domain.type,
        domain.name,
        domain.startTime,
        domain.endTime,
        domain.stage,
        domain.lineups.map { LineupRecord(it) }
    )
}
