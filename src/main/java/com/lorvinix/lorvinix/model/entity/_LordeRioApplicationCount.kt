package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a LordeRioApplicationCount as the API sends it; the domain LordeRioApplicationCount is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _LordeRioApplicationCount(
    @SerializedName("count")
    val count: Int? = null
)
