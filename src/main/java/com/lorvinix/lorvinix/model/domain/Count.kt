package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._Count

/**
 * A count the API returns on its own (members, followers, applications); a missing count is 0.
 */
data class Count(val count: Int = 0) {
    constructor(entity: _Count) : this(entity.count ?: 0)
}
