/*
 * Decides whether a URL load is taken over by the inherited DeepLinkRouter through handleUrl. A
 * null headers map from the provider becomes empty before it reaches the router.
 */
package app.core

import android.net.Uri
import app.support.UrlPatterns
import app.ui.SongActionsView

class UrlNavigationHandler(
    view: SongActionsView,
    currentUserManager: SessionManager,
    domainHeadersProvider: (String?) -> HashMap<String, String>?
) : DeepLinkRouter(
    view,
    currentUserManager,
    { url -> domainHeadersProvider(url).orEmpty() }
), UrlOverrideHandler {
    override fun shouldOverrideUrl(
        currentUrl: String,
        ignoreHandleDeepLink: Boolean,
        handleAsDeepLinkOnly: Boolean,
        url: String
    ): Boolean {
        // A host counts as a deep link when it contains a match for either host pattern; a URL
        // with no host is never a deep link.
        val matchesPrimaryHost =
            Uri.parse(url).getHost()?.contains(UrlPatterns.primaryHostRegex) ?: false
        val matchesSecondaryHost = Uri.parse(url).getHost()?.contains(UrlPatterns.secondaryHostRegex) ?: false
        val isDeeplink = matchesPrimaryHost || matchesSecondaryHost
        var overrideUrl = false
        // Such URLs are always consumed; ones the router cannot handle are passed to the view.
        if (ignoreHandleDeepLink && !handleAsDeepLinkOnly) {
            val clicked = handleUrl(url)
            if (!clicked) {
                if (isDeeplink) {
                    view.showMessage(url)
                } else {
                    view.showError(url)
                }
            }
            overrideUrl = true
        } else if (isDeeplink && handleUrl(url)) {
            overrideUrl = true
        }
        return overrideUrl
    }
}
