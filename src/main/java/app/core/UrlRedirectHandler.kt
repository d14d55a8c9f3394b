/*
 * Claims URLs that match the OAuth login pattern: with a logged-in session the URL is reported as
 * an event along with its referral map, otherwise the view opens it. Only the url argument decides
 * the result.
 */
package app.core

import app.support.UrlPatterns
import app.ui.SongActionsView

class UrlRedirectHandler(view: SongActionsView, private val sessionManager: SessionManager, private val getFacebookReferral: (String) -> Map<String, String>) : DeepLinkRouter(view, sessionManager, getFacebookReferral), UrlOverrideHandler {
    override fun shouldOverrideUrl(currentUrl: String, isDeepLink: Boolean, isRedirect: Boolean, url: String): Boolean {
        return when {
            UrlPatterns.UrlPattern.OAuthLogin.regex.matches(url) -> {
                (if (sessionManager.isLoggedIn()) view.trackEvent(url, getFacebookReferral(url)) else view.openUrl(url))
                // true tells the caller the URL was handled here; every other URL returns false.
                true
            }
            else -> false
        }
    }
}
