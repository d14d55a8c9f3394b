package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a playlist tag.
 */
data class _RensaTo(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null
)
