package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a song's file link.
 */
data class _SongFile(@SerializedName("file") val file: String? = null)
