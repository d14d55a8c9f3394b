package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of the clap treasury: all claps bought and those still unused.
 */
data class _ClapsTreasury(
    @SerializedName("total") val total: Int? = null,
    @SerializedName("in_stock") val inStock: Int? = null
)
