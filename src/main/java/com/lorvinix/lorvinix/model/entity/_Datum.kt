package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a Datum as the API sends it; the domain Datum is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _Datum(
    @SerializedName("count")
    val count: Int = 0,

    @SerializedName("start")
    val start: Int = 0
)
