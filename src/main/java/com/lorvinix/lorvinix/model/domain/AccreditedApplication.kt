package com.lorvinix.lorvinix.model.domain

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * An artist's application to be accredited, as a notification about its review carries it.
 */
data class AccreditedApplication(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("created_at") val createdAt: Date? = null
)
