package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._RepostSong
import java.util.Date

/**
 * A song reposted by a user, as listed in recommendations.
 */
data class RepostSong(
    val id: String = "",
    val song: Song? = null,
    val user: User? = null,
    val createdAt: Date? = null
) {
    constructor(entity: _RepostSong) : this(
        entity.id.orEmpty(),
        entity.song?.let { Song(it) },
        entity.user?.let { User(it) },
        entity.createdAt
    )
}
