package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._FollowingUser
import java.util.Date

/**
 * A user the signed-in user follows, with the time the follow began.
 */
data class FollowingUser(
    val id: String = "",
    val user: User = User(),
    val createdAt: Date? = null
) {
    companion object {
        fun from(entity: _FollowingUser): FollowingUser = FollowingUser(
            entity.id.orEmpty(),
            User(entity.user),
            entity.createdAt
        )
    }
}
