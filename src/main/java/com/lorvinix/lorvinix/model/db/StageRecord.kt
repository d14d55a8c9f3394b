/*
 * Copy of a Stage with nullable fields, filled field by field from the domain object.
 */
package com.lorvinix.lorvinix.model.db

import com.lorvinix.lorvinix.model.domain.Stage

data class StageRecord(
    val id: Int?,
    val name: String?,
    val color: String?
) {
    constructor(domain: Stage) : this(
        domain.id,
        domain.name,
        domain.color
    )
}
