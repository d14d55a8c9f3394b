package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a AuditionEvent as the API sends it; the domain AuditionEvent is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _AuditionEvent(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("type")
    val type: String = "",

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("banner")
    val banner: String? = null,

    @SerializedName("start_time")
    val startTime: Date? = null,

    @SerializedName("end_time")
    val endTime: Date? = null,

    @SerializedName("introduction")
    val introduction: String? = null,

    @SerializedName("event_type")
    val eventType: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("group_name")
    val groupName: String? = null
)
