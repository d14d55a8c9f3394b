package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a FestivalShow as the API sends it; the domain FestivalShow is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _FestivalShow(
    @SerializedName("type")
    val type: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("start_time")
    val startTime: Date? = null,

    @SerializedName("end_time")
    val endTime: Date? = null,

    @SerializedName("stage")
    val stage: _Stage? = null
)
