package com.lorvinix.lorvinix.model.entity.requestbody

import com.google.gson.annotations.SerializedName

/**
 * Body naming the songs to check against a playlist.
 */
data class SongIdsRequest(@SerializedName("song_ids") val songIds: List<String>)
