package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a user who reposted an item, and when.
 */
data class _RepostUser(
    @SerializedName("id") val id: String? = null,
    @SerializedName("user") val user: _User? = null,
    @SerializedName("created_at") val createdAt: Date? = null
)
