package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a ClapCardMaster as the API sends it; the domain ClapCardMaster is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _ClapCardMaster(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("type")
    val type: String = "",

    @SerializedName("cover")
    val cover: String? = null,

    @SerializedName("song_name")
    val songName: String? = null,

    @SerializedName("artist_image")
    val artistImage: String? = null,

    @SerializedName("artist_name")
    val artistName: String? = null,

    @SerializedName("song_id")
    val songId: String? = null
)
