package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a follower of a user: who follows and since when.
 */
data class _FollowerUser(
    @SerializedName("id") val id: String? = null,
    @SerializedName("follower_user") val followerUser: _User? = null,
    @SerializedName("from_user_is_lorderio_member") val fromUserIsLorderioMember: Boolean? = null,
    @SerializedName("created_at") val createdAt: Date? = null
)
