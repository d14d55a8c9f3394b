package com.lorvinix.lorvinix.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson entity of one channel's notification switches; a missing key stays null.
 */
data class _NotificationSetting(
    @SerializedName("recommend") val recommend: Boolean? = null,
    @SerializedName("chart") val chart: Boolean? = null,
    @SerializedName("play_count") val playCount: Boolean? = null,
    @SerializedName("venue_activity_tagged") val venueActivityTagged: Boolean? = null,
    @SerializedName("publish") val publish: Boolean? = null,
    @SerializedName("publish_feed") val publishFeed: Boolean? = null,
    @SerializedName("venue_activity_interested") val venueActivityInterested: Boolean? = null,
    @SerializedName("follow") val follow: Boolean? = null,
    @SerializedName("comment_like") val commentLike: Boolean? = null,
    @SerializedName("reply_comment") val replyComment: Boolean? = null,
    @SerializedName("venueactivity_interactive") val venueactivityInteractive: Boolean? = null,
    @SerializedName("artist_opens_lorderio") val artistOpensLorderio: Boolean? = null,
    @SerializedName("artist_published_merchandise") val artistPublishedMerchandise: Boolean? = null
)
