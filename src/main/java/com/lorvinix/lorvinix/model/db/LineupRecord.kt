/*
 * Nullable lineup entry nested inside show records, with every field defaulting to null.
 */
package com.lorvinix.lorvinix.model.db

import com.lorvinix.lorvinix.model.domain.Lineup

data class LineupRecord(
    val id: String? = null,
    val type: String? = null,
    val name: String? = null,
    val user: UserRecord? = null
) {
    constructor(domain: Lineup) : this(
        domain.id,
        domain.type,
        domain.name,
        UserRecord(domain.user)
    )
}
