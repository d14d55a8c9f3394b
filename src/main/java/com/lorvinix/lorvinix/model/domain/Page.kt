package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._Page

/**
 * One page of a paged list: the items mapped to domain objects, with the entity page kept as meta
 * so callers can ask whether more pages follow. It is also the list of its items, as the gig's
 * line-up pagers read the page that ApiManager.fetchVenueActivityLineUps hands them.
 */
data class Page<T>(
    val count: Int = 0,
    val results: List<T> = emptyList(),
    val meta: _Page<*>? = null
) : List<T> by results {
    /**
     * A null page gives an empty page with no meta.
     */
    constructor(entity: _Page<*>?, results: List<T>?) : this(
        entity?.count ?: results.orEmpty().size,
        results.orEmpty(),
        entity
    )

    /**
     * Keeps the entity's own items.
     */
    constructor(entity: _Page<T>?) : this(entity, entity?.results)

    val items: List<T>
        get() = results

    val itemCount: Int
        get() = results.size
}
