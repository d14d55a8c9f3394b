package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._LordeRioMember
import java.util.Date

data class LordeRioMember(
    val id: String,
    val type: String,
    val user: User,
    val lordeRio: LordeRio? = null,
    val inactiveDays: Int,
    val todayIsActive: Boolean,
    val createdAt: String,
    val lastModified: Date
) {

    companion object {
        /**
         * Maps an entity to the domain model. lordeRio stays null when the entity has none, while
         * user is always wrapped.
         */
        fun from(entity: _LordeRioMember) = LordeRioMember(
            id = entity.id,
            type = entity.type,
            user = User(entity.user),
            lordeRio = entity.lordeRio?.let { LordeRio(it) },
            inactiveDays = entity.inactiveDays,
            todayIsActive = entity.todayIsActive,
            createdAt = entity.createdAt,
            lastModified = entity.lastModified
        )
    }
}
