/*
 * Maps a _ChartSong entity into an immutable chart entry and converts its song into a Song.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._ChartSong
import kotlin.jvm.JvmField

data class ChartSong(

    @JvmField val type: String,
    @JvmField val id: String,
    @JvmField val song: Song,
    @JvmField val rank: Int?,
    @JvmField val lastRank: Int?,
    @JvmField val score: Float?,
    @JvmField val location: String?,
    @JvmField val review: String?,
    @JvmField val year: Int,
    @JvmField val week: Int
) {

    /**
     * A missing entity year or week becomes 0, while rank, lastRank, score, location and review
     * stay nullable.
     */
    constructor(entity: _ChartSong): this(
        entity.type,
        entity.id,
        Song(entity.song),
        entity.rank,
        entity.lastRank,
        entity.score,
        entity.location,
        entity.review,
        entity.year ?: 0,
        entity.week ?: 0
    )
}
