package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a TwoWayCode as the API sends it; the domain TwoWayCode is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _TwoWayCode(
    @SerializedName("two_way_code")
    val twoWayCode: Int = 0,

    @SerializedName("token")
    val token: String = "",

    @SerializedName("ttl")
    val ttl: Int = 0,

    @SerializedName("target")
    val target: String = "",

    @SerializedName("exp")
    val exp: Date = Date()
)
