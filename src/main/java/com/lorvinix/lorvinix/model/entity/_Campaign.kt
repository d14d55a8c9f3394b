package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a Campaign as the API sends it; the domain Campaign is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _Campaign(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("type")
    val type: String = "",

    @SerializedName("image")
    val image: String = "",

    @SerializedName("link")
    val link: String = "",

    @SerializedName("start_time")
    val startTime: Date,

    @SerializedName("end_time")
    val endTime: Date
) : _OngoingActivity
