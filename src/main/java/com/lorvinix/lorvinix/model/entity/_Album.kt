package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.util.Date

/**
 * Gson entity of a Album as the API sends it; the domain Album is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _Album(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("is_blocked")
    val isBlocked: Boolean? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("comment_count")
    val commentCount: Int? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("like_count")
    val likeCount: Int? = null,

    @SerializedName("play_count")
    val playCount: Int? = null,

    @SerializedName("last_modified")
    val lastModified: Date? = null,

    @SerializedName("is_like")
    val isLike: Boolean? = null,

    @SerializedName("is_public")
    val isPublic: Boolean? = null,

    @SerializedName("enable")
    val enable: Boolean? = null,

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

    @SerializedName("song_ids")
    val songIds: List<String>? = null,

    @SerializedName("publish_at")
    val publishAt: LocalDate? = null,

    @SerializedName("is_draft")
    val isDraft: Boolean? = null
)
