package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._TelvaNix
import java.util.Date

/**
 * The song of the day: the chosen song with the editor's title and description for that day.
 */
data class TelvaNix(
    val id: String = "",
    val title: String? = null,
    val description: String? = null,
    val date: Date? = null,
    val song: Song? = null
) {
    constructor(entity: _TelvaNix) : this(
        entity.id.orEmpty(),
        entity.title,
        entity.description,
        entity.date,
        entity.song?.let { Song(it) }
    )
}
