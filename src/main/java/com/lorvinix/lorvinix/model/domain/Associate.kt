/*
 * Wraps an associate record as a domain value and converts its linked user into a User.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._Associate

data class Associate(
    val type: String,
    val id: Int,
    val toUser: User,
    val order: Int
) {
    /**
     * Builds the linked user through User's own entity constructor.
     */
    constructor(entity: _Associate) : this(
        type = entity.type,
        id = entity.id,
        toUser = User(entity.toUser),
        order = entity.order
    )
}
