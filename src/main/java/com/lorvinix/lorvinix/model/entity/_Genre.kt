package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a genre in the genre list.
 */
data class _Genre(
    @SerializedName("genre") val genre: String? = null,
    @SerializedName("id") val id: Int? = null
)
