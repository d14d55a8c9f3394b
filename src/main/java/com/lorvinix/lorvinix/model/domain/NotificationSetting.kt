/*
 * Maps the server's nullable settings entity to thirteen plain flags, and turns those flags into
 * an ordered map from API key to flag. Data comes in through the entity constructor and goes out
 * through toMap. Each map key is the property name in snake case, except that
 * venueactivityInteractive stays one word on both sides.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._NotificationSetting

/**
 * Which notifications a user gets on one channel (mail or push). A switch the server leaves out
 * counts as off.
 */
data class NotificationSetting(
    val recommend: Boolean = false,
    val chart: Boolean = false,
    val playCount: Boolean = false,
    val venueActivityTagged: Boolean = false,
    val publish: Boolean = false,
    val publishFeed: Boolean = false,
    val venueActivityInterested: Boolean = false,
    val follow: Boolean = false,
    val commentLike: Boolean = false,
    val replyComment: Boolean = false,
    val venueactivityInteractive: Boolean = false,
    val artistOpensLorderio: Boolean = false,
    val artistPublishedMerchandise: Boolean = false
) {
    /**
     * The arguments are positional, so a new switch must go in the same place here, in the primary
     * constructor and in toMap. For example, an entity with follow = null and chart = true gives
     * follow false and chart true.
     */
    constructor(entity: _NotificationSetting) : this(
        entity.recommend ?: false,
        entity.chart ?: false,
        entity.playCount ?: false,
        entity.venueActivityTagged ?: false,
        entity.publish ?: false,
        entity.publishFeed ?: false,
        entity.venueActivityInterested ?: false,
        entity.follow ?: false,
        entity.commentLike ?: false,
        entity.replyComment ?: false,
        entity.venueactivityInteractive ?: false,
        entity.artistOpensLorderio ?: false,
        entity.artistPublishedMerchandise ?: false
    )

    /**
     * Every switch by its API key, in declaration order, so stored indexes stay stable.
     */
    fun toMap(): LinkedHashMap<String, Boolean> = linkedMapOf(
        "recommend" to recommend,
        "chart" to chart,
        "play_count" to playCount,
        "venue_activity_tagged" to venueActivityTagged,
        "publish" to publish,
        "publish_feed" to publishFeed,
        "venue_activity_interested" to venueActivityInterested,
        "follow" to follow,
        "comment_like" to commentLike,
        "reply_comment" to replyComment,
        "venueactivity_interactive" to venueactivityInteractive,
        "artist_opens_lorderio" to artistOpensLorderio,
        "artist_published_merchandise" to artistPublishedMerchandise
    )
}
