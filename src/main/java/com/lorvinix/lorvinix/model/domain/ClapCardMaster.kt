/*
 * Holds parcelable clap card master data with song and artist fields, copied one to one from the
 * _ClapCardMaster entity through the secondary constructor.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._ClapCardMaster
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class ClapCardMaster(
        val id: String,
        val type: String,
        val cover: String?,
        val songName: String?,
        val artistImage: String?,
        val artistName: String?,
        val songId: String?
) : Parcelable {

    /**
     * All fields are copied unchanged, and nullable entity values stay null.
     */
    constructor(entity: _ClapCardMaster) : this(
            entity.id,
            entity.type,
            entity.cover,
            entity.songName,
            entity.artistImage,
            entity.artistName,
            entity.songId
    )

}
