package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a ScreenAd as the API sends it; the domain ScreenAd is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _ScreenAd(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("uri")
    val uri: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("start_time")
    val startTime: Date? = null,

    @SerializedName("end_time")
    val endTime: Date? = null
)
