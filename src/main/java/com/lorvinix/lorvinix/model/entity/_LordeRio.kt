/*
 * Holds a record as Gson reads it from JSON, with snake_case keys such as fans_name mapped to
 * camelCase properties by @SerializedName.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Only type and id must be given when building one in code; every other field defaults to null.
 */
data class _LordeRio(
    val type: String,
    val id: Int,
    val user: _User? = null,
    val name: String? = null,
    val description: String? = null,
    val cover: String? = null,
    @SerializedName("fans_name")
    val fansName: String? = null,
    @SerializedName("fans_color")
    val fansColor: String? = null,
    @SerializedName("fans_icon")
    val fansIcon: String? = null,
    @SerializedName("fans_icon_thumbnail")
    val fansIconThumbnail: String? = null,
    val url: String? = null
)
