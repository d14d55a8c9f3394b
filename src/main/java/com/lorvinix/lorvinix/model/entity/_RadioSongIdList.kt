package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a radio's next song ids.
 */
data class _RadioSongIdList(@SerializedName("song_ids") val songIds: List<String>? = null)
