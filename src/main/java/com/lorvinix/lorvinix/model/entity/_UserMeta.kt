/*
 * Holds a user's counters, flags and timestamps, which Gson fills from one JSON object; each
 * property is bound to the snake_case key named in its SerializedName annotation.
 */
package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson matches keys by the annotation strings, not by property names, so renaming a property
 * leaves the JSON format unchanged. Only followersCount, songsCount and totalPlaysCount are
 * declared non-null, and every other property may be null. The Date fields are parsed with
 * whatever date format the Gson instance is configured to use.
 */
data class _UserMeta(
    @SerializedName("blocked_songs_count") val blockedSongsCount: Int?,
    @SerializedName("checkoutable_income") val checkoutableIncome: Int?,
    @SerializedName("clap_enabled") val clapEnabled: Boolean?,
    @SerializedName("comments_count_surging") val commentsCountSurging: Int?,
    @SerializedName("draft_songs_count") val draftSongsCount: Int?,
    @SerializedName("followers_count") val followersCount: Int,
    @SerializedName("is_accredited") val isAccredited: Boolean?,
    @SerializedName("last_performed_venue_activity_at") val lastPerformedVenueActivityAt: Date?,
    @SerializedName("last_published_feed_at") val lastPublishedFeedAt: Date?,
    @SerializedName("last_published_song_at") val lastPublishedSongAt: Date?,
    @SerializedName("likes_count_surging") val likesCountSurging: Int?,
    @SerializedName("plays_count_surging") val playsCountSurging: Int?,
    @SerializedName("songs_count") val songsCount: Int,
    @SerializedName("total_plays_count") val totalPlaysCount: Int,
    @SerializedName("unconfrimed_feat_songs_count") val unconfirmedFeatSongsCount: Int?,
    @SerializedName("unread_comments_count") val unreadCommentsCount: Int?,

    @SerializedName("lorderio_exists") val lorderioExists: Boolean?,
    @SerializedName("lorderio_preparing") val lorderioPreparing: Boolean?,
    @SerializedName("lorderio_applications_count") val lorderioApplicationsCount: Int?
)
