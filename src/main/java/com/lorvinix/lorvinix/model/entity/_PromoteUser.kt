package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.domain.Profile

/**
 * Gson entity of a promoted user.
 */
data class _PromoteUser(
    @SerializedName("id") val id: String? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("profile") val profile: Profile? = null
)
