package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of a ChartSong as the API sends it; the domain ChartSong is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _ChartSong(
    @SerializedName("type")
    val type: String = "",

    @SerializedName("id")
    val id: String = "",

    @SerializedName("song")
    val song: _Song? = null,

    @SerializedName("rank")
    val rank: Int? = null,

    @SerializedName("last_rank")
    val lastRank: Int? = null,

    @SerializedName("score")
    val score: Float? = null,

    @SerializedName("location")
    val location: String? = null,

    @SerializedName("review")
    val review: String? = null,

    @SerializedName("year")
    val year: Int? = null,

    @SerializedName("week")
    val week: Int? = null
)
