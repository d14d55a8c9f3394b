/*
 * Turns a notification's action string into one of a fixed set of action kinds and answers two
 * yes/no questions about each kind. The companion's from matches the string against the constant
 * names regardless of case and falls back to NONE, recording the unmatched string to Crashlytics.
 * shouldLoadDetailOnRespond and shouldLoadWebView each test membership in a hard-coded list, and
 * no constant is in both lists. Several constants, NONE among them, are in neither list, so both
 * methods return false for them.
 */
package com.lorvinix.lorvinix.model.domain

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale

/**
 * Constant names double as the input strings that from accepts, so renaming a constant changes
 * which strings parse to it.
 */
enum class NotificationActionType {
    /**
     * The kind that from returns for any string that matches no constant name.
     */
    NONE,
    BROADCAST,
    PUBLISH_SONG,
    FOLLOW_USER,
    LIKE_SONG,
    LIKE_MUSICALBUM,
    LIKE_PLAYLIST,
    COMMENT_SONG,
    COMMENT_MUSICALBUM,
    COMMENT_PLAYLIST,
    COMMENT_VENUEACTIVITY,
    COMMENT_FEED,
    COMMENT_ANNOUNCEMENT,
    REPLY_COMMENT_SONG,
    REPLY_COMMENT_MUSICALBUM,
    REPLY_COMMENT_PLAYLIST,
    REPLY_COMMENT_ANNOUNCEMENT,
    REPLY_COMMENT_VENUEACTIVITY,
    RECOMMEND_BY_SOD,
    VENUE_ACTIVITY_TAGGED,
    VENUE_ACTIVITY_VERIFIED,
    VENUE_ACTIVITY_INTERESTED,
    VENUE_ACTIVITY_REJECTED,
    COMMENT_TAGGED_VENUEACTIVITY,
    LIKE_SVCOMMENT_SONG,
    LIKE_SVCOMMENT_MUSICALBUM,
    LIKE_SVCOMMENT_PLAYLIST,
    LIKE_SVCOMMENT_ANNOUNCEMENT,
    LIKE_SVCOMMENT_VENUEACTIVITY,
    LIKE_SVCOMMENT_FEED,
    LIKE_SVCOMMENT_GIVEAWAY,
    PUBLISH_FEED,
    PUBLISH_FEED_POLL,
    PUBLISH_FEED_LIVE_AUDIO,
    REPLY_COMMENT_FEED,
    LIKE_FEED,
    SONG_FEATURE_USER_TAGGED,
    SONG_FEATURE_USER_INTERESTED,
    LIKE_FEATURE_SONG,
    COMMENT_FEATURE_SONG,
    ACCREDITED_APPLICATION_VERIFIED,
    ACCREDITED_APPLICATION_REJECTED,
    COMMENT_GIVEAWAY,
    REPLY_COMMENT_GIVEAWAY,
    CLAP_SONG,
    AT_FEED,
    AT_COMMENT,
    ARTIST_OPENS_LORDERIO,
    LORDERIO_SERVICE_PREPARED,
    LORDERIO_SERVICE_OPENED_FAILED,
    LORDERIO_SERVICE_OPENED,
    LORDERIO_GOT_APPLICATIONS,
    LORDERIO_APPLICATION_APPROVED,
    PUBLISH_FEED_EXCLUSIVE,
    MERCHANDISE_PUBLISHED,
    ARTIST_PUBLISHED_MERCHANDISE,
    PUBLISH_FEED_MERCHANDISE,
    PUBLISH_FEED_DRAW,
    ENTERED_DRAW_IS_DRAWN,
    PUBLISHED_DRAW_IS_DRAWN,
    LORDERIO_MEMBERSHIP_WILL_BE_REVOKED,
    LORDERIO_MEMBERSHIP_HAS_BEEN_REVOKED,
    ARTIST_PUBLISHED_LORDERIO_ONLY_MERCHANDISE,
    RECEIVED_USER_REPOST,
    RECEIVED_EDITOR_RECOMMEND,
    RECEIVED_CRITIC_REVIEW;

    /**
     * Returns true only for the kinds listed here; because of the else branch, a newly added
     * constant answers false until it is added to this list.
     */
    fun shouldLoadDetailOnRespond(): Boolean = when (this) {
        PUBLISH_SONG,
        LIKE_SONG,
        LIKE_MUSICALBUM,
        LIKE_PLAYLIST,
        COMMENT_SONG,
        COMMENT_MUSICALBUM,
        COMMENT_PLAYLIST,
        COMMENT_VENUEACTIVITY,
        COMMENT_ANNOUNCEMENT,
        REPLY_COMMENT_SONG,
        LIKE_SVCOMMENT_SONG,
        LIKE_SVCOMMENT_MUSICALBUM,
        LIKE_SVCOMMENT_PLAYLIST,
        LIKE_SVCOMMENT_ANNOUNCEMENT,
        LIKE_SVCOMMENT_VENUEACTIVITY,
        LIKE_SVCOMMENT_FEED,
        VENUE_ACTIVITY_INTERESTED,
        COMMENT_TAGGED_VENUEACTIVITY,
        PUBLISH_FEED,
        PUBLISH_FEED_POLL,
        PUBLISH_FEED_LIVE_AUDIO,
        COMMENT_FEED,
        REPLY_COMMENT_FEED,
        LIKE_FEED,
        SONG_FEATURE_USER_TAGGED,
        SONG_FEATURE_USER_INTERESTED,
        LIKE_FEATURE_SONG,
        COMMENT_FEATURE_SONG,
        ACCREDITED_APPLICATION_VERIFIED,
        ACCREDITED_APPLICATION_REJECTED,
        CLAP_SONG,
        ARTIST_OPENS_LORDERIO,
        LORDERIO_SERVICE_PREPARED,
        LORDERIO_SERVICE_OPENED,
        LORDERIO_SERVICE_OPENED_FAILED,
        LORDERIO_GOT_APPLICATIONS,
        LORDERIO_APPLICATION_APPROVED,
        PUBLISH_FEED_EXCLUSIVE,
        MERCHANDISE_PUBLISHED,
        PUBLISH_FEED_MERCHANDISE,
        PUBLISH_FEED_DRAW,
        AT_COMMENT,
        RECEIVED_USER_REPOST,
        RECEIVED_EDITOR_RECOMMEND,
        RECEIVED_CRITIC_REVIEW,
        BROADCAST -> true
        else -> false
    }

    /**
     * REPLY_COMMENT_SONG and REPLY_COMMENT_FEED are in the shouldLoadDetailOnRespond list, while
     * the other reply-comment kinds are in this one.
     */
    fun shouldLoadWebView(): Boolean = when (this) {
        ARTIST_PUBLISHED_MERCHANDISE,
        ENTERED_DRAW_IS_DRAWN,
        PUBLISHED_DRAW_IS_DRAWN,
        ARTIST_PUBLISHED_LORDERIO_ONLY_MERCHANDISE,
        REPLY_COMMENT_MUSICALBUM,
        REPLY_COMMENT_PLAYLIST,
        REPLY_COMMENT_ANNOUNCEMENT,
        REPLY_COMMENT_VENUEACTIVITY -> true
        else -> false
    }

    companion object {
        /**
         * Uppercasing with Locale.ROOT keeps matching independent of the device locale, so
         * "like_song" becomes "LIKE_SONG" and yields LIKE_SONG; names are unique, so at most one
         * constant can match.
         */
        fun from(type: String) = values().find { it.name == type.uppercase(Locale.ROOT) } ?: run {
            // An unmatched string is recorded as a non-fatal exception instead of being thrown, so
            // callers always get a non-null constant.
            FirebaseCrashlytics.getInstance().recordException(Throwable("Empty notification action: $type"))
            NONE
        }
    }
}
