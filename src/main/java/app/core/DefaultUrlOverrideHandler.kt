/*
 * Decides whether the app takes over a navigation from currentUrl to url. A PAGE_URL page going to
 * a PAGE_TARGET_URL target returns false at once. Otherwise only a user-started, top-frame
 * navigation returns true. That navigation is first offered to the inherited handleUrl, and if
 * handleUrl declines it, the view shows a message for public hosts or an error for any other host.
 */
package app.core

import android.net.Uri
import app.support.UrlPatterns
import app.ui.SongActionsView

class DefaultUrlOverrideHandler(
        view: SongActionsView,
        currentUserManager: CurrentUserManager,
        handleUrl: (String) -> Boolean
) : BaseUrlHandler(view, currentUserManager, handleUrl), UrlOverrideHandler {

    override fun shouldOverrideUrl(
            currentUrl: String,
            isUserAction: Boolean,
            isSubFrame: Boolean,
            url: String
    ): Boolean {
        val isIndex = currentUrl.matches(UrlPatterns.PAGE_URL)
        val shouldOverride = isIndex && url.matches(UrlPatterns.PAGE_TARGET_URL)
        // This pair returns false before the host is parsed or the view is touched.
        if (isIndex && shouldOverride) {
            return false
        }

        val host = Uri.parse(url).host
        // Matches these hosts exactly or any of their subdomains; a null host
        // counts as not public.
        val isPublic = isSiteHost(host, UrlPatterns.SITE_HOST)
                || isSiteHost(host, UrlPatterns.SITE_ALT_HOST)

        // True is returned even when handleUrl accepted the URL, so the caller sees both outcomes
        // as handled.
        return if (isUserAction && !isSubFrame) {
            if (!handleUrl(url)) {
                if (isPublic) {
                    if (url.matches(UrlPatterns.PAGE_URL)) view.showProgress()
                    view.showMessage(url)
                }
                else {
                    view.showError(url)
                }
            }
            true
        }
        else {
            false
        }
    }

    /**
     * The suffix check includes the leading dot: with site "example.com", "m.example.com" and
     * "EXAMPLE.com" match, but "badexample.com" does not.
     */
    private fun isSiteHost(host: String?, site: String): Boolean =
            host != null && (host.equals(site, ignoreCase = true)
                    || host.endsWith(".$site", ignoreCase = true))
}
