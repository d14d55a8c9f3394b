/*
 * Holds six nullable counts that Gson fills from snake_case JSON keys through @SerializedName on
 * the backing fields; a key missing from the payload leaves its property null, not zero.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

data class _RalnoVexStatistics(
    @field:SerializedName("participate_active_count")
    val participateActiveCount: Int?,
    @field:SerializedName("participate_inactive_count")
    val participateInactiveCount: Int?,
    @field:SerializedName("tagged_active_count")
    val taggedActiveCount: Int?,
    @field:SerializedName("tagged_inactive_count")
    val taggedInactiveCount: Int?,
    @field:SerializedName("created_count")
    val createdCount: Int?,
    @field:SerializedName("subscription_count")
    val subscriptionCount: Int?
)
