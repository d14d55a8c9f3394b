/*
 * Count and start values copied directly from a _Datum entity.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._Datum

data class Datum(
    val count: Int,
    val start: Int
) {
    constructor(entity: _Datum) : this(entity.count, entity.start)
}
