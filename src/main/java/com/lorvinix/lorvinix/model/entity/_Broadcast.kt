package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a Broadcast as the API sends it; the domain Broadcast is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _Broadcast(
    @SerializedName("type")
    val type: String = "",

    @SerializedName("id")
    val id: String = "",

    @SerializedName("subject")
    val subject: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("uri")
    val uri: String? = null,

    @SerializedName("scheduled_at")
    val scheduled_at: Date? = null,

    @SerializedName("site")
    val site: String? = null,

    @SerializedName("has_sent")
    val has_sent: Boolean? = null,

    @SerializedName("created_at")
    val created_at: Date? = null,

    @SerializedName("last_modified")
    val last_modified: Date? = null
)
