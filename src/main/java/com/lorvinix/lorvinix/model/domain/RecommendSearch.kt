/*
 * Wraps a recommended search name copied from a _RecommendSearch entity; the name may be null.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._RecommendSearch
import kotlin.jvm.JvmField

data class RecommendSearch(
    @JvmField val name: String?
) {

    constructor(entity: _RecommendSearch) : this(
        name = entity.name
    )
}
