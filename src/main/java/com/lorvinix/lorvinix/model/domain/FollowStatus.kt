package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._FollowStatus

/**
 * Whether the signed-in user follows the user with this id.
 */
data class FollowStatus(val id: String = "", val isFollow: Boolean = false) {
    constructor(entity: _FollowStatus) : this(entity.id.orEmpty(), entity.isFollow ?: false)
}
