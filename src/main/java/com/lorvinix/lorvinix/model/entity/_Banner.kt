package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a Banner as the API sends it; the domain Banner is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _Banner(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("uri")
    val uri: String? = null,

    @SerializedName("is_open_in_new_window")
    val isOpenInNewWindow: Boolean? = null
)
