package webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorvinix.lorvinix.view.activity.webview.simplewebview.SimpleWebViewActivity

/**
 * Keeps web links inside the web view, loading them with the activity's request headers (without
 * the user token, which only the first page gets). Other schemes (mail, phone, app links) are
 * handed to the app that handles them; one that no app handles is ignored.
 */
class WebViewClientImpl(private val activity: SimpleWebViewActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        val scheme = request.url.scheme
        if (scheme == "http" || scheme == "https") {
            view.loadUrl(url, activity.buildRequestHeaders(url, false))
        } else {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                // No app handles this scheme; the page stays where it is.
            }
        }
        return true
    }
}
