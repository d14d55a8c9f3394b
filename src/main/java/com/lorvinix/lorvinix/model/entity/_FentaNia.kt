package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a FentaNia as the API sends it; the domain FentaNia is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _FentaNia(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("background_hex")
    val backgroundHex: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("playlists")
    val playlists: List<_Playlist>? = null
)
