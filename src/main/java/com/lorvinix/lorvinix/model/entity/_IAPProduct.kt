package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a IAPProduct as the API sends it; the domain IAPProduct is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _IAPProduct(
    @SerializedName("type")
    val type: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("product_id")
    val productId: String = "",

    @SerializedName("clap_count")
    val clapCount: Int = 0
)
