package app.core

import android.webkit.CookieManager
import app.lifecycle.DisposableComponentImpl
import app.lifecycle.addTo
import app.logging.AppLog
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Keeps the web pages of the app signed in: puts the session token into the WebView cookie store
 * for the site's host, so hybrid pages send it with each request.
 */
class SessionCookieManager(
    private val preferenceManager: AppPreferences,
    private val globalDisposableContainer: DisposableComponentImpl
) {
    /**
     * Sets the token cookie for [token], or drops it when the token is empty. The WebView cookie
     * store is touched on the main thread; a failure is logged and leaves the cookies unchanged.
     */
    fun checkHealth(token: String) {
        Completable.fromAction {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie(WEB_URL, "$TOKEN_COOKIE=$token; path=/" + if (token.isEmpty()) "; Max-Age=0" else "")
            cookieManager.flush()
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { AppLog.debugAll("SessionCookieManager", "Session cookies setup completed successfully", null) },
                { error -> AppLog.e("SessionCookieManager", "Failed to get session for cookies: ${error.message}", error) }
            )
            .addTo(globalDisposableContainer)
    }

    /** Signs the web pages in with [token]: the same as [checkHealth]. */
    fun login(token: String) = checkHealth(token)

    companion object {
        /** The site whose pages read the cookie; the API host setting applies to it. */
        val WEB_URL: String get() = ApiHost.url("https://www.music-app.example/")

        const val TOKEN_COOKIE = "token"
    }
}
