/*
 * Wraps a _BlockedUser entity as a domain object, converting both user fields to User.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._BlockedUser
import java.util.Date

data class BlockedUser(
    var id: String,
    val user: User,
    val banned_user: User,
    val created_at: Date?
) {
    /**
     * Body property: starts false and is outside equals, hashCode and copy.
     */
    var unblocked: Boolean = false

    constructor(entity: _BlockedUser) : this(
        id = entity.id,
        user = User(entity.user),
        banned_user = User(entity.banned_user),
        created_at = entity.created_at
    )
}
