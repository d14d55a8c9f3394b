/*
 * A genre group with its nested Genre results, mapped from a _StyleGenre entity.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._StyleGenre

data class StyleGenre(
        val id: Int?,
        val name: String?,
        val results: List<Genre>?
) {
    /**
     * The properties are nullable, yet this constructor never leaves them null: id falls back to
     * -1, an empty name is used, and results default to an empty list.
     */
    constructor(entity: _StyleGenre) : this(
            id = entity.id ?: -1,
            name = entity.name ?: "",
            results = entity.results?.map { subStyleGenre -> Genre(subStyleGenre) } ?: listOf()
    )
}
