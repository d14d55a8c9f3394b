package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of one user's follow state.
 */
data class _FollowStatus(
    @SerializedName("id") val id: String? = null,
    @SerializedName("is_follow") val isFollow: Boolean? = null
)
