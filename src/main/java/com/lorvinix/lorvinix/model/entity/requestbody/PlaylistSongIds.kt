package com.lorvinix.lorvinix.model.entity.requestbody

import com.google.gson.annotations.SerializedName

/**
 * Body that sets a playlist's songs, in order.
 */
data class PlaylistSongIds(@SerializedName("song_ids") val songIds: List<String>)
