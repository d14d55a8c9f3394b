/*
 * Immutable domain copy of a _PlaylistSong entity.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._PlaylistSong

data class PlaylistSong (
    val id: String?,
    val type: String?,
    val song: Song?,
    val order: Int?
) {

    /**
     * Song(entity.song) is always called, even when other fields are null.
     */
    constructor(entity: _PlaylistSong) : this(
        entity.id,
        entity.type,
        Song(entity.song),
        entity.order
    )
}
