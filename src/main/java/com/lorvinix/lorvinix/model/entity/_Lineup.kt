package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a Lineup as the API sends it; the domain Lineup is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _Lineup(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("user")
    val user: _User? = null
)
