/*
 * A count and a list of song ids, mapped from a _SongIDs entity; a null count becomes 0 and null
 * ids become an empty list.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._SongIDs

data class SongIDs(
        val count: Int,
        val ids: List<String>
) {
    constructor(entity: _SongIDs) : this(
            count = entity.count ?: 0,
            ids = entity.ids ?: listOf()
    )
}
