/*
 * Decides from the current URL, target URL and request flags whether to override.
 */
package app.core

interface UrlOverrideHandler {

    fun shouldOverrideUrl(
            currentUrl: String,
            isUserAction: Boolean,
            isSubFrame: Boolean,
            url: String
    ): Boolean
}
