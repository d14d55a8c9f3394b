/*
 * Domain form of a _Sections entity: a Datum list plus a recommend value.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._Sections

data class Sections(
    val data: List<Datum>,
    val recommend: Int
) {
    /**
     * Maps each datum through Datum's constructor, keeping the list order.
     */
    constructor(entity: _Sections) : this(
        data = entity.data.map { Datum(it) },
        recommend = entity.recommend
    )
}
