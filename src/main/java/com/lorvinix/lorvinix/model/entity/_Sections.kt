package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a Sections as the API sends it; the domain Sections is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _Sections(
    @SerializedName("data")
    val data: List<_Datum> = emptyList(),

    @SerializedName("recommend")
    val recommend: Int = 0
)
