package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a Region as the API sends it; the domain Region is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _Region(
    @SerializedName("order")
    val order: Int? = null,

    @SerializedName("zh_hant_name")
    val nameTW: String? = null,

    @SerializedName("zh_hans_name")
    val nameCH: String? = null,

    @SerializedName("en_name")
    val nameEN: String? = null,

    @SerializedName("code")
    val code: String? = null
)
