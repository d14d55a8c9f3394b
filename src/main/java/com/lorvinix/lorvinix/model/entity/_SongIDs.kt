/*
 * Gson-mapped count paired with song IDs read from the song_ids key.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

data class _SongIDs(
    val count: Int?,
    @SerializedName("song_ids")
    val ids: List<String>?
)
