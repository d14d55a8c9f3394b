package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a mute-list entry: the owner and the muted user.
 */
data class _MutedUser(
    @SerializedName("id") val id: String? = null,
    @SerializedName("user") val user: _User? = null,
    @SerializedName("muted_user") val mutedUser: _User? = null,
    @SerializedName("created_at") val createdAt: Date? = null
)
