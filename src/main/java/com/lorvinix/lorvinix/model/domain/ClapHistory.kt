/*
 * One clap record, built from the API entity and Parcelable so it can be passed in an Intent or
 * Bundle.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.entity._ClapHistory
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * One clap given: who clapped, for which song, how many claps and when.
 */
@Parcelize
data class ClapHistory(
    val id: String = "",
    val type: String = "",
    val user: User? = null,
    val song: Song? = null,
    val clapCount: Int = 0,
    val createdAt: Date? = null
) : Parcelable {
    /**
     * A missing id or type becomes an empty string and a missing count becomes 0; user and song
     * are wrapped only when present and otherwise stay null.
     */
    constructor(entity: _ClapHistory) : this(
        entity.id.orEmpty(),
        entity.type.orEmpty(),
        entity.user?.let { User(it) },
        entity.song?.let { Song(it) },
        entity.clapCount ?: 0,
        entity.createdAt
    )
}
