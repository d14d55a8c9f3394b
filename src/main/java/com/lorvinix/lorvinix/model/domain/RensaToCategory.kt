/*
 * Named group of RensaTo tags built from its entity.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._RensaToCategory

data class RensaToCategory(
    val name: String,
    val playlistTags: List<RensaTo>
) {

    /**
     * Each playlistTags entry becomes a RensaTo, in order.
     */
    constructor(entity: _RensaToCategory) : this(
        entity.name,
        entity.playlistTags.map { it -> RensaTo(it) }
    )
}
