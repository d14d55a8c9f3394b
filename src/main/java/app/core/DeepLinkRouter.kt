/*
 * Routes an incoming URL by trying each pattern of UrlPatterns.UrlPattern2 in declaration order.
 * The first pattern whose regex finds a match is resolved into a NavigationAction, and that action
 * picks one call on the view. Native-page actions are wrapped in a DeferredAction and shown as a
 * dialog, whose callback tracks the URL. Web-view continuation tracks the resolved URL at once,
 * with the domain headers built by the injected function.
 */
package app.core

import app.support.DeeplinkResolver
import app.support.NavigationAction
import app.support.UrlPatterns
import app.ui.SongActionsView
import app.venue.DeferredAction
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User

open class DeepLinkRouter(
        protected val view: SongActionsView,
        private val currentUserManager: CurrentUserManager,
        private val getSVDomainEssentialHeaders: (String) -> Map<String, String>
) {

    /**
     * Returns true as soon as one pattern matches, whatever action results, and no later pattern
     * is tried; returns false when no pattern matches.
     */
    fun handleUrl(url: String): Boolean {
        for (pattern in UrlPatterns.UrlPattern2.values()) {
            val matchResult = pattern.regex.find(url)
            if (matchResult != null) {
                val action = DeeplinkResolver.resolve(url, pattern, matchResult, currentUserManager)

                when (action) {
                    is NavigationAction.NavigateToNativePage -> {
                        view.showDialog(DeferredAction(action, 1),
                            { view.trackEvent(url, getSVDomainEssentialHeaders(url)) })
                    }

                    is NavigationAction.ContinueInWebView -> {
                        val localUrl = action.url
                        view.trackEvent(localUrl, getSVDomainEssentialHeaders(localUrl))
                    }

                    is NavigationAction.HandleAuthentication -> {
                        val localUrl = action.url
                        // Signed-out users get the resolved URL opened directly, with no tracking
                        // call and no headers.
                        if (action.isUserLoggedIn) {
                            // signed-in users open the page with the client credential headers
                            view.trackEvent(localUrl, mapOf("X-CLIENT-ID" to "YOUR_CLIENT_ID", "X-CLIENT-SECRET" to "YOUR_CLIENT_SECRET"))
                        } else {
                            view.openUrl(localUrl)
                        }
                    }
                    // The remaining actions carry no URL; those with an id wrap it in a bare Song
                    // or User before calling the view.
                    NavigationAction.PhoneBinding -> view.refreshContent()
                    NavigationAction.MailBinding -> view.finishView()
                    NavigationAction.EditProfile -> view.hideLoading()
                    is NavigationAction.ShowSongEditing -> view.playSong(Song(action.songId))
                    is NavigationAction.ShowUserSongs -> view.showUserProfile(User(action.userId))
                    is NavigationAction.CompleteRegistration -> view.showTitle(action.token)
                    NavigationAction.DoNothing -> view.showEmpty()
                    NavigationAction.SubmitVenue -> view.finishView()
                }
                return true
            }
        }
        return false
    }



}
