package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson entity of a Song as the API sends it; the domain Song is built from it.
 * Every property has a default, so a key missing from the JSON keeps it.
 */
data class _Song(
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

    @SerializedName("publish_at")
    val publishAt: Date? = null,

    @SerializedName("length")
    val length: Int? = null,

    @SerializedName("genre_id")
    val genreId: Int? = null,

    @SerializedName("synopsis")
    val synopsis: String? = null,

    @SerializedName("lyrics")
    val lyrics: String? = null,

    @SerializedName("is_lyric_lrc")
    val isLyricLRC: Boolean? = null,

    @SerializedName("is_draft")
    val isDraft: Boolean? = null,

    @SerializedName("album")
    val album: _Album? = null,

    @SerializedName("is_schedule")
    val isSchedule: Boolean? = null,

    @SerializedName("is_focus")
    val isFocus: Boolean? = null,

    @SerializedName("is_auditioning")
    val isAuditioning: Boolean? = null,

    @SerializedName("hide_ads")
    val hideAds: Boolean? = null,

    @SerializedName("feature_users")
    val featureUsers: List<_SongFeatureUser>? = null,

    @SerializedName("has_unconfirmed_feat_users")
    val hasUnconfirmedFeatUsers: Boolean? = null,

    @SerializedName("profit_config")
    val profit_config: _ProfitConfig? = null,

    @SerializedName("exclusive")
    val exclusive: Double? = null,

    @SerializedName("ai_usage")
    val aiUsage: Int? = null,

    @SerializedName("is_likely_ai")
    val isLikelyAi: Boolean? = null,

    @SerializedName("achievements")
    val achievements: _Achievement? = null
)
