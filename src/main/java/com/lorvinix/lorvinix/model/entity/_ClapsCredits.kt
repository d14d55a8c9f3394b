package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of the clap credits.
 */
data class _ClapsCredits(
    @SerializedName("credits") val credits: Int? = null,
    @SerializedName("products_without_clap") val productsWithoutClap: List<String>? = null
)
