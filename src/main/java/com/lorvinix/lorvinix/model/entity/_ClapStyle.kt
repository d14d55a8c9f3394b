package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a clap style.
 */
data class _ClapStyle(
    @SerializedName("name") val name: String? = null,
    @SerializedName("colors") val colors: List<String>? = null
)
