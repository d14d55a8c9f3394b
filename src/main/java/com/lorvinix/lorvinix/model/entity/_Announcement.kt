package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of an announcement.
 */
data class _Announcement(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("user") val user: _User? = null,
    @SerializedName("comments_count") val commentCount: Int? = null,
    @SerializedName("created_at") val createdAt: Date? = null
)
