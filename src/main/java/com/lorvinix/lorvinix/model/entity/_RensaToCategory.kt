package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a RensaToCategory as the API sends it; the domain RensaToCategory is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _RensaToCategory(
    @SerializedName("name")
    val name: String = "",

    @SerializedName("playlist_tags")
    val playlistTags: List<_RensaTo> = emptyList()
)
