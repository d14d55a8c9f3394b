package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.db.StageRecord
import com.lorvinix.lorvinix.model.entity._Stage
import kotlinx.parcelize.Parcelize

/**
 * A stage of a festival timetable, with the colour (hex without '#') its shows are drawn in.
 */
@Parcelize
data class Stage(
    val id: Int? = null,
    val name: String? = null,
    val color: String? = null
) : Parcelable {
    constructor(entity: _Stage) : this(entity.id, entity.name, entity.color)

    constructor(record: StageRecord) : this(record.id, record.name, record.color)
}
