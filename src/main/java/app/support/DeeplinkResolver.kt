/*
 * Maps a URL that has already matched a UrlPattern2 pattern to a NavigationAction. Most branches
 * take the last regex group value as an id and build an in-app deeplink with the app's own scheme,
 * or wrap it in a dedicated action. The user branch parses the URL itself. The login branch checks
 * for a "next" query parameter and the session's login state. Several patterns map straight to
 * fixed actions that carry no data from the URL.
 */
package app.support

import android.net.Uri
import app.core.SessionManager
import kotlin.text.MatchResult

object DeeplinkResolver {

    fun resolve(
        url: String,
        pattern: UrlPatterns.UrlPattern2,
        matchResult: MatchResult,
        currentUserManager: SessionManager
    ): NavigationAction {
        // The when has no else branch, so it compiles only while it covers every UrlPattern2 case;
        // a new case needs a branch here.
        return when (pattern) {
            UrlPatterns.UrlPattern2.RegisterSignupDone -> {
                // groupValues starts with the whole match, so its last entry is the final
                // capturing group, or the entire matched text when the pattern has none.
                matchResult.groupValues.lastOrNull()?.let { match ->
                    NavigationAction.CompleteRegistration(match)
                } ?: NavigationAction.ContinueInWebView(url)
            }
            UrlPatterns.UrlPattern2.User -> {
                val uri = Uri.parse(url)
                uri.pathSegments.lastOrNull()?.let { lastPathSegment ->
                    val deeplink = uri.query?.let { query ->
                        "lorvinix://user/$lastPathSegment?$query"
                    } ?: "lorvinix://user/$lastPathSegment"

                    NavigationAction.NavigateToNativePage(deeplink)
                } ?: NavigationAction.ContinueInWebView(url)
            }
            UrlPatterns.UrlPattern2.Song -> {
                matchResult.groupValues.lastOrNull()?.let { match ->
                    NavigationAction.NavigateToNativePage("lorvinix://song/$match")
                } ?: NavigationAction.ContinueInWebView(url)
            }
            UrlPatterns.UrlPattern2.Playlist -> {
                matchResult.groupValues.lastOrNull()?.let { match ->
                    NavigationAction.NavigateToNativePage("lorvinix://playlist/$match")
                } ?: NavigationAction.ContinueInWebView(url)
            }
            UrlPatterns.UrlPattern2.Album -> {
                matchResult.groupValues.lastOrNull()?.let { match ->
                    NavigationAction.NavigateToNativePage("lorvinix://album/$match")
                } ?: NavigationAction.ContinueInWebView(url)
            }
            UrlPatterns.UrlPattern2.Gig -> {
                matchResult.groupValues.lastOrNull()?.let { match ->
                    NavigationAction.NavigateToNativePage("lorvinix://gigs/$match")
                } ?: NavigationAction.ContinueInWebView(url)
            }
            UrlPatterns.UrlPattern2.Feed -> {
                matchResult.groupValues.lastOrNull()?.let { match ->
                    NavigationAction.NavigateToNativePage("lorvinix://feed/$match")
                } ?: NavigationAction.ContinueInWebView(url)
            }
            UrlPatterns.UrlPattern2.Login -> {
                // A "next" parameter with any value makes hasNextDeeplink true; only its absence
                // gives false.
                val nextDeeplink = Uri.parse(url).getQueryParameter("next")
                val hasNextDeeplink = nextDeeplink?.let { true } ?: false

                // The full URL travels with both flags, and isLoggedIn is read from the session at
                // the moment of resolving.
                NavigationAction.HandleAuthentication(
                    url, hasNextDeeplink, currentUserManager.isLoggedIn()
                )
            }
            UrlPatterns.UrlPattern2.SubmitVenueActivity -> {
                NavigationAction.SubmitVenue
            }
            UrlPatterns.UrlPattern2.EditProfile -> {
                NavigationAction.EditProfile
            }
            UrlPatterns.UrlPattern2.PhoneBinding -> {
                NavigationAction.PhoneBinding
            }
            UrlPatterns.UrlPattern2.MailBinding -> {
                NavigationAction.MailBinding
            }
            UrlPatterns.UrlPattern2.EditSong -> {
                // Here and in SongList the captured value is passed on as a bare id rather than a
                // deeplink string.
                matchResult.groupValues.lastOrNull()?.let { match ->
                    NavigationAction.ShowSongEditing(match)
                } ?: NavigationAction.ContinueInWebView(url)
            }
            UrlPatterns.UrlPattern2.SongList -> {
                matchResult.groupValues.lastOrNull()?.let { match ->
                    NavigationAction.ShowUserSongs(match)
                } ?: NavigationAction.ContinueInWebView(url)
            }
        }
    }
}
