package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a like. T is the liked item's class as the API call names it (a song, a feed, or
 * any playable item through its deserializer), so Gson parses the item along with the like.
 */
data class _LikeItem<T>(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("likable_item") val likableItem: T? = null,
    @SerializedName("enable") val enable: Boolean? = null,
    @SerializedName("created_at") val createdAt: Date? = null,
    @SerializedName("last_modified") val lastModified: Date? = null
)
