/*
 * Drives an embedded web view. It adds headers to page loads, picks a URL handler for each
 * navigation and chooses a picker action from the accepted file types. lastUrl links these calls,
 * since each handler gets the previous URL along with the new one.
 */
package app.presenter2

import android.net.Uri
import app.core.AppPreferences
import app.core.DeepLinkRouter
import app.core.DefaultUrlOverrideHandler
import app.core.SessionManager
import app.core.UrlNavigationHandler
import app.core.UrlRedirectHandler
import app.mvp.BasePresenter
import app.support.UrlPatterns.UrlPattern
import app.support.UrlPatterns
import app.ui.SongActionsView
import javax.inject.Inject

class HybridWebViewPresenter @Inject constructor(
  private val view: SongActionsView,
  private val currentUserManager: SessionManager,
  private val preferenceManager: AppPreferences
) : BasePresenter<SongActionsView>(), HybridWebViewContract {

  /**
   * Empty until the first load; set by loadUrl and by any navigation that no handler takes over.
   */
  private var lastUrl: String = ""

  override fun loadUrl(url: String) {
    val headers = hybridWebViewEssentialHeaders(url)

    view.trackEvent(url, headers)
    lastUrl = url
  }

  // Client credentials, token and language are only sent to the matching hosts
  fun hybridWebViewEssentialHeaders(url: String): Map<String, String> {
    val headers = HashMap<String, String>()
    val host = Uri.parse(url).host
    // The host must exist and match either header pattern; any other URL, including one without a
    // host, gets an empty map.
    if (host != null && (UrlPatterns.HEADER_HOST_PATTERN.containsMatchIn(host) || UrlPatterns.HEADER_ALT_HOST_PATTERN.containsMatchIn(host))) {
      headers["X-CLIENT-ID"] = "YOUR_CLIENT_ID"
      headers["X-CLIENT-SECRET"] = "YOUR_CLIENT_SECRET"
      // The token header is left out when no access token is present.
      currentUserManager.accessToken?.let { headers["X-TOKEN"] = it }
      headers["X-LANGUAGE"] = preferenceManager.currentLanguage().xLanguage
    }
    return headers
  }

  override fun shouldOverrideUrl(url: String, isUserGesture: Boolean, isRedirect: Boolean, isSubframe: Boolean): Boolean {
    // Subframe requests are never overridden
    if (isSubframe) {
      return false
    }

    val isShopUrl = Uri.parse(url).host?.let { UrlPatterns.SHOP_URI_PATTERN.containsMatchIn(it) } == true
    // matches needs the whole URL to fit a pattern, unlike the host checks, which use
    // containsMatchIn.
    val inAppUriPatterns = enumValues<UrlPattern>().any { url.matches(it.regex) }
    // Shop hosts are checked before in-app patterns; a URL that fits neither goes to the general
    // navigation handler.
    val handler = if (isShopUrl) {
      DefaultUrlOverrideHandler(view, currentUserManager, DeepLinkRouter(view, currentUserManager, ::hybridWebViewEssentialHeaders)::handleUrl)
    } else if (inAppUriPatterns) {
      UrlRedirectHandler(view, currentUserManager, ::hybridWebViewEssentialHeaders)
    } else {
      UrlNavigationHandler(view, currentUserManager) { url -> url?.let { HashMap(hybridWebViewEssentialHeaders(it)) } }
    }

    val processed = handler.shouldOverrideUrl(lastUrl, isUserGesture, isRedirect, url)

    // Only a URL left to the web view becomes the new previous URL.
    if (!processed) {
      lastUrl = url
    }

    return processed
  }

  override fun pickFiles(acceptTypes: Array<out String>) {
    // True when every type starts with image/, which also holds for an empty array (0 == 0);
    // image/png with video/mp4 gives 1 against 2, so false, and with two types the last branch
    // runs.
    val isImages = acceptTypes
      .toMutableList()
      .filter { it.startsWith("image/") }
      .size == acceptTypes.size

    when {
      isImages -> view.dismissSheet()
      acceptTypes.size == 1 -> view.copyToClipboard(acceptTypes.first())
      else -> view.onLoadFinished()
    }
  }
}
