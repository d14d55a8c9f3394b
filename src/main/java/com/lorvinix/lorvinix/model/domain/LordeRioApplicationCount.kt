/*
 * Holds an application count, turning a missing count in the entity into zero.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._LordeRioApplicationCount

data class LordeRioApplicationCount(
    val count: Int
) {
    constructor(entity: _LordeRioApplicationCount) :
            this(count = entity.count ?: 0)
}
