package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a ClapAvailability as the API sends it; the domain ClapAvailability is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _ClapAvailability(
    @SerializedName("enable")
    val enable: Boolean = false,

    @SerializedName("availability")
    val availability: Boolean = false
)
