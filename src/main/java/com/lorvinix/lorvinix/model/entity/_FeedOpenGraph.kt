package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a FeedOpenGraph as the API sends it; the domain FeedOpenGraph is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _FeedOpenGraph(
    @SerializedName("image")
    val image: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("netloc")
    val netloc: String? = null
)
