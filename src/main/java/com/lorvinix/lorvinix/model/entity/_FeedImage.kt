package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a FeedImage as the API sends it; the domain FeedImage is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _FeedImage(
    @SerializedName("type")
    val type: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("image")
    val image: String = "",

    @SerializedName("order")
    val order: Int = 0
)
