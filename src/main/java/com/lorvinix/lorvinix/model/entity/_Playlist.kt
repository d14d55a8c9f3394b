/*
 * Holds one playlist as it is read from or written to JSON with Gson, each property bound to a
 * snake_case key by its SerializedName annotation. The user comes from _User, the tags from
 * _RensaTo, and songIds is filled from the public_song_ids key.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. id and type
 * default to empty strings and the flags to false, while counts, dates, text and lists stay null.
 */
data class _Playlist(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("type")
    val type: String = "",

    @SerializedName("is_blocked")
    val isBlocked: Boolean = false,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("comments_count")
    val commentCount: Int? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("likes_count")
    val likeCount: Int? = null,

    @SerializedName("plays_count")
    val playCount: Int? = null,

    @SerializedName("last_modified")
    val lastModified: Date? = null,

    @SerializedName("is_like")
    val isLike: Boolean = false,

    @SerializedName("public")
    val isPublic: Boolean = false,

    @SerializedName("enable")
    val enable: Boolean = false,

    @SerializedName("user")
    val user: _User? = null,

    @SerializedName("share_count")
    val shareCount: Int? = null,

    @SerializedName("created_at")
    val createdAt: Date? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("public_songs_count")
    val publicSongsCount: Int? = null,

    @SerializedName("songs_count")
    val songsCount: Int? = null,

    @SerializedName("public_song_ids")
    val songIds: List<String>? = null,

    @SerializedName("tags")
    val tags: List<_RensaTo>? = null
)
