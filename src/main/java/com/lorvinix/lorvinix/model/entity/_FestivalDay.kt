package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a FestivalDay as the API sends it; the domain FestivalDay is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _FestivalDay(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("start_time")
    val startTime: Date? = null,

    @SerializedName("end_time")
    val endTime: Date? = null
)
