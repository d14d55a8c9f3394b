package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a PlaylistSong as the API sends it; the domain PlaylistSong is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _PlaylistSong(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("song")
    val song: _Song? = null,

    @SerializedName("order")
    val order: Int? = null
)
