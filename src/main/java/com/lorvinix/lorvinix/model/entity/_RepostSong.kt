package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a song repost.
 */
data class _RepostSong(
    @SerializedName("id") val id: String? = null,
    @SerializedName("song") val song: _Song? = null,
    @SerializedName("user") val user: _User? = null,
    @SerializedName("created_at") val createdAt: Date? = null
)
