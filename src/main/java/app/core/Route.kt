/*
 * Describes where a deep link leads: an item route wrapping a Destination, a view route wrapping a
 * ViewType, or EmptyRoute. RouteParser decides whether a URI is accepted by checking its scheme
 * and host. It also checks the host against UrlPatterns.hostPattern and turns a URI into a comment
 * destination, taking the host as the reply item type.
 */
package app.core

import android.net.Uri
import app.support.UrlPatterns

sealed class Route {
    data class ItemRoute(val itemType: Destination) : Route()
    data class ViewRoute(val viewType: ViewType) : Route()

    object RouteParser {
        /**
         * The result is always a Comment destination. An empty path makes last() throw, and a null
         * host makes the !! throw.
         */
        fun parse(uri: Uri): ItemRoute {
            // For example, host "song" with path /42/comment gives replyItem "song", replyItemId
            // "42" and an empty commentId.
            return if (uri.pathSegments.last() == "comment") {
                ItemRoute(
                    Destination.Comment(
                        replyItem = uri.host!!,
                        replyItemId = uri.pathSegments[0]
                    )
                )
            } else if (uri.path?.contains("parent") == true) {
                ItemRoute(
                    Destination.Comment(
                        uri.pathSegments[2],
                        uri.host!!,
                        uri.pathSegments[0],
                        uri.lastPathSegment
                    )
                )
            } else {
                // Needs at least three path segments: the first is the reply item id and the third
                // is the comment id.
                ItemRoute(
                    Destination.Comment(
                        uri.pathSegments[2],
                        uri.host!!,
                        uri.pathSegments[0]
                    )
                )
            }
        }

        fun isSupportedUri(uri: Uri): Boolean {
            // Only these two schemes are accepted; any other scheme returns false before the host
            // is read.
            if (uri.scheme != "lorvinix" && uri.scheme != "jiesheng") {
                return false
            }

            // A missing host is unsupported. For "view", an empty path returns false.
            return when (uri.host ?: return false) {
                "user",
                "feed",
                "song",
                "album",
                "gigs",
                "announcement",
                "playlist",
                "lorderio",
                "lorderio_manage",
                "opportunity",
                "accreditedapplication",
                "giveaway",
                "merchandise",
                "playlist_section" -> true

                "view" -> when (uri.pathSegments.firstOrNull()) {
                    "me", "home", "charts",
                    "clap_collection" -> true

                    else -> false
                }

                else -> false
            }
        }

        fun isHostValid(uri: Uri): Boolean {
            // containsMatchIn succeeds if the pattern matches any part of the host, not only the
            // whole host. A null host gives false.
            return uri.host?.let { UrlPatterns.hostPattern.containsMatchIn(it) } ?: false
        }
    }

    object EmptyRoute : Route()

    companion object {
        /** Whether the app opens [uri] itself; see [RouteParser.isSupportedUri]. */
        fun isSupportedUri(uri: Uri): Boolean = RouteParser.isSupportedUri(uri)
    }
}
