package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._RadioSongIdList

/**
 * The ids of the songs a radio plays next after a given song.
 */
data class RadioSongIdList(val songIds: List<String>? = null) {
    constructor(entity: _RadioSongIdList) : this(entity.songIds)
}
