/*
 * Turns a notification's action name into one of the fixed ActionType constants once, at
 * construction, and then answers which way a response to that notification should go. The name is
 * upper-cased and looked up in a companion map built from the constant names, so matching ignores
 * case, and anything unmatched becomes NONE. shouldLoadDetailOnRespond and shouldLoadWebView read
 * only the stored type. Their true sets share no constant, so at most one of them is true for any
 * notification.
 */
package com.lorvinix.lorvinix.model.domain

import com.google.firebase.crashlytics.FirebaseCrashlytics

class NotificationAction(notification: Notification) {

    /**
     * Incoming strings are matched by constant name, so renaming or removing a constant changes
     * which action strings reach it. NONE is the fallback for unknown or empty input.
     */
    enum class ActionType {
        NONE,
        PUBLISH_SONG,
        FOLLOW_USER,
        LIKE_SONG,
        LIKE_MUSICALBUM,
        LIKE_PLAYLIST,
        COMMENT_SONG,
        COMMENT_MUSICALBUM,
        COMMENT_PLAYLIST,
        COMMENT_ANNOUNCEMENT,
        COMMENT_VENUEACTIVITY,
        REPLY_COMMENT_SONG,
        MESSAGE,
        ADD_TO_PLAYLIST,
        RECOMMEND_BY_SOD,
        JOIN,
        ACHIEVE,
        ANNOUNCE,
        PROMOTE,
        UNFOLLOW,
        BROADCAST,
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
        PUBLISH_FEED,
        PUBLISH_FEED_POLL,
        PUBLISH_FEED_LIVE_AUDIO,
        COMMENT_FEED,
        REPLY_COMMENT_FEED,
        LIKE_FEED,
        PROMOTE_FEED_INTERESTED,
        SONG_FEATURE_USER_TAGGED,
        SONG_FEATURE_USER_INTERESTED,
        LIKE_FEATURE_SONG,
        COMMENT_FEATURE_SONG,
        ACCREDITED_APPLICATION_VERIFIED,
        ACCREDITED_APPLICATION_REJECTED,
        COMMENT_GIVEAWAY,
        REPLY_COMMENT_GIVEAWAY,
        LIKE_SVCOMMENT_GIVEAWAY,
        CLAP_SONG,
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
        AT_COMMENT,
        ARTIST_PUBLISHED_LORDERIO_ONLY_MERCHANDISE,
        RECEIVED_USER_REPOST,
        RECEIVED_EDITOR_RECOMMEND,
        RECEIVED_CRITIC_REVIEW,
    }

    /**
     * Computed once when the object is built and never recomputed from the notification
     * afterwards.
     */
    val type: ActionType = typeFromString(notification.actionType.name)

    /**
     * Example: "like_song" upper-cases to "LIKE_SONG" and returns LIKE_SONG, while "unknown_type"
     * misses the map and returns NONE with nothing reported.
     */
    private fun typeFromString(actionString: String?): ActionType {
        return if (!actionString.isNullOrEmpty()) {
            actionMap[actionString.uppercase()] ?: ActionType.NONE
        } else {
            // Only a null or empty name is reported to Crashlytics. A non-empty but unknown name
            // falls back to NONE silently.
            FirebaseCrashlytics.getInstance()
                .recordException(Throwable("Empty notification action: $actionString, converted string: ${actionString?.uppercase()}"))
            ActionType.NONE
        }
    }

    /**
     * Returns true only for the types listed below. NONE and any unlisted type, such as
     * FOLLOW_USER or MESSAGE, give false, and a newly added ActionType constant stays false here
     * until it is listed.
     */
    fun shouldLoadDetailOnRespond() = when (type) {
        ActionType.PUBLISH_SONG,
        ActionType.LIKE_SONG,
        ActionType.LIKE_MUSICALBUM,
        ActionType.LIKE_PLAYLIST,
        ActionType.BROADCAST,
        ActionType.COMMENT_SONG,
        ActionType.COMMENT_MUSICALBUM,
        ActionType.COMMENT_PLAYLIST,
        ActionType.COMMENT_ANNOUNCEMENT,
        ActionType.COMMENT_VENUEACTIVITY,
        ActionType.REPLY_COMMENT_SONG,
        ActionType.LIKE_SVCOMMENT_SONG,
        ActionType.LIKE_SVCOMMENT_MUSICALBUM,
        ActionType.LIKE_SVCOMMENT_PLAYLIST,
        ActionType.LIKE_SVCOMMENT_ANNOUNCEMENT,
        ActionType.LIKE_SVCOMMENT_VENUEACTIVITY,
        ActionType.LIKE_SVCOMMENT_FEED,
        ActionType.VENUE_ACTIVITY_INTERESTED,
        ActionType.COMMENT_TAGGED_VENUEACTIVITY,
        ActionType.PUBLISH_FEED,
        ActionType.PUBLISH_FEED_POLL,
        ActionType.PUBLISH_FEED_LIVE_AUDIO,
        ActionType.COMMENT_FEED,
        ActionType.REPLY_COMMENT_FEED,
        ActionType.LIKE_FEED,
        ActionType.PROMOTE_FEED_INTERESTED,
        ActionType.SONG_FEATURE_USER_TAGGED,
        ActionType.SONG_FEATURE_USER_INTERESTED,
        ActionType.LIKE_FEATURE_SONG,
        ActionType.COMMENT_FEATURE_SONG,
        ActionType.ACCREDITED_APPLICATION_VERIFIED,
        ActionType.ACCREDITED_APPLICATION_REJECTED,
        ActionType.CLAP_SONG,
        ActionType.ARTIST_OPENS_LORDERIO,
        ActionType.LORDERIO_SERVICE_PREPARED,
        ActionType.LORDERIO_SERVICE_OPENED,
        ActionType.LORDERIO_SERVICE_OPENED_FAILED,
        ActionType.LORDERIO_GOT_APPLICATIONS,
        ActionType.LORDERIO_APPLICATION_APPROVED,
        ActionType.PUBLISH_FEED_EXCLUSIVE,
        ActionType.MERCHANDISE_PUBLISHED,
        ActionType.PUBLISH_FEED_MERCHANDISE,
        ActionType.PUBLISH_FEED_DRAW,
        ActionType.AT_COMMENT,
        ActionType.RECEIVED_USER_REPOST,
        ActionType.RECEIVED_EDITOR_RECOMMEND,
        ActionType.RECEIVED_CRITIC_REVIEW -> true
        else -> false
    }

    /**
     * Covers four types, none of which appear in shouldLoadDetailOnRespond, and any other constant
     * gives false.
     */
    fun shouldLoadWebView() = when (type) {
        ActionType.ARTIST_PUBLISHED_MERCHANDISE,
        ActionType.ENTERED_DRAW_IS_DRAWN,
        ActionType.PUBLISHED_DRAW_IS_DRAWN,
        ActionType.ARTIST_PUBLISHED_LORDERIO_ONLY_MERCHANDISE -> true
        else -> false
    }

    companion object {
        /**
         * Keys are the upper-cased constant names, which are already upper case, so each key
         * equals its constant's name. The map is built once for the class and shared by every
         * instance.
         */
        private val actionMap: Map<String, ActionType> = ActionType.values()
            .associateBy { it.name.uppercase() }
    }
}
