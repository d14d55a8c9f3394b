package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._MutedUser
import java.util.Date

/**
 * One entry of the signed-in user's mute list: the entry's own id and the user who is muted.
 */
data class MutedUser(
    val id: String = "",
    val userId: String? = null,
    val mutedUser: User? = null,
    val createdAt: Date? = null
) {
    constructor(entity: _MutedUser) : this(
        entity.id.orEmpty(),
        entity.user?.id,
        entity.mutedUser?.let { User(it) },
        entity.createdAt
    )
}
