package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a VenueActivityLineUp as the API sends it; the domain VenueActivityLineUp is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _VenueActivityLineUp(
    @SerializedName("type")
    val type: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("user")
    val user: _User? = null,

    @SerializedName("is_confirm")
    val isConfirm: Boolean? = null
)
