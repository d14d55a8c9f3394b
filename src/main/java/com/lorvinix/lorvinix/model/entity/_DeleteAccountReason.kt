package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a DeleteAccountReason as the API sends it; the domain DeleteAccountReason is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _DeleteAccountReason(
    @SerializedName("reason")
    val reason: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("reason_tw")
    val reasonTW: String? = null,

    @SerializedName("reason_ch")
    val reasonCH: String? = null,

    @SerializedName("reason_en")
    val reasonEN: String? = null
)
