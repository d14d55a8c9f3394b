package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a ClapAcknowledge as the API sends it; the domain ClapAcknowledge is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _ClapAcknowledge(
    @SerializedName("type")
    val type: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("link")
    val link: String? = null,

    @SerializedName("link_title")
    val linkTitle: String? = null,

    @SerializedName("created_at")
    val createdAt: Date? = null,

    @SerializedName("last_modified")
    val lastModified: Date? = null
)
