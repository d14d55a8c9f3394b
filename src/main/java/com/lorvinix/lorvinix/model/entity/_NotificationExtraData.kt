package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a NotificationExtraData as the API sends it; the domain NotificationExtraData is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _NotificationExtraData(
    @SerializedName("meta")
    val meta: String? = null,

    @SerializedName("remaining_days")
    val remainingDays: String? = null,

    @SerializedName("inactive_days")
    val inactiveDays: String? = null
)
