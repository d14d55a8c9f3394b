package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a VideoActionObject as the API sends it; the domain VideoActionObject is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _VideoActionObject(
    @SerializedName("type")
    val type: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("vid")
    val vid: String? = null,

    @SerializedName("iframe_url")
    val iframeUrl: String? = null,

    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("platform")
    val platform: String? = null
)
