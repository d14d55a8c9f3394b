/*
 * Defines every target an item route can point to. Each case is a data class keyed by an id, and a
 * few carry extra fields. Route.RouteParser.parse builds only the Comment case; the other cases
 * are not built anywhere in this code.
 */
package app.core

sealed class Destination {
    data class LordeRio(
        val id: String,
        val userName: String
    ) : Destination()

    data class Announcement(
        val id: String
    ) : Destination()

    /**
     * A top-level comment target only needs the reply item and its id. The comment id defaults to
     * an empty string and the parent to null.
     */
    data class Comment(
        val commentId: String = "",
        val replyItem: String,
        val replyItemId: String,
        val parentCommentId: String? = null
    ) : Destination()

    data class Playlist(
        val id: String
    ) : Destination()

    data class FentaNia(
        val id: String
    ) : Destination()

    data class Song(
        val id: String
    ) : Destination()

    data class SongList(
        val id: String
    ) : Destination()

    data class Album(
        val id: String
    ) : Destination()

    /**
     * A user target also carries a tab, which may be null.
     */
    data class User(
        val id: String,
        val tab: PostParam?
    ) : Destination()

    data class Giveaway(
        val id: String
    ) : Destination()

    data class Opportunity(
        val id: String
    ) : Destination()

    data class Feed(
        val id: String
    ) : Destination()

    data class Timetable(
        val id: String
    ) : Destination()

    data class Gig(
        val id: String
    ) : Destination()
}
