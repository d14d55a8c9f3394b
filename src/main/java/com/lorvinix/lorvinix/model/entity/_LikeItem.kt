package com.lorvinix.lorvinix.model.entity

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a like. The liked item may be a song, playlist, album or user, so it is kept as
 * raw JSON and parsed by its "type" afterwards.
 */
data class _LikeItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("likable_item") val likableItem: JsonElement? = null,
    @SerializedName("enable") val enable: Boolean? = null,
    @SerializedName("created_at") val createdAt: Date? = null,
    @SerializedName("last_modified") val lastModified: Date? = null
)
