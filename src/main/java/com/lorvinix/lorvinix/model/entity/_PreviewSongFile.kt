package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a PreviewSongFile as the API sends it; the domain PreviewSongFile is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _PreviewSongFile(
    @SerializedName("low_bitrate_file")
    val lowBitrateFile: String? = null,

    @SerializedName("high_bitrate_file")
    val highBitrateFile: String? = null
)
