package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of an image feed's images.
 */
data class _ImageActionObject(
    @SerializedName("type") val type: String? = null,
    @SerializedName("images") val images: List<_FeedImage>? = null
)
