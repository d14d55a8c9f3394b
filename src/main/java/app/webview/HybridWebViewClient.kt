package app.webview

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewFragment

class HybridWebViewClient(val host: HybridWebViewFragment) : WebViewClient() {

    /**
     * This flag is used to indicate that the host's WebView has finished loading the current page
     * without being asked to override a URL load in between.
     */
    var pageFinished: Boolean = false

    /**
     * This flag is set when the WebView asks whether to override a URL load,
     * and is cleared when a new page starts loading.
     */
    var redirected: Boolean = false

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        host.updateNavigationIcon()
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Any override query during this page keeps onPageFinished from reporting it as finished.
        redirected = true
        return request?.let {
            // A null request returns false, which lets the WebView load the URL itself.
            host.presenter.shouldOverrideUrl(it.url.toString(), pageFinished, it.isRedirect, host.disableUrlInterception)
        }?: false
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        redirected = true
        // This path has no isRedirect, so a load queried before the page finished is treated as a
        // redirect.
        return host.presenter.shouldOverrideUrl(url.toString(), pageFinished, !pageFinished, host.disableUrlInterception)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Both flags reset for each page, so an earlier page's redirect does not affect this one.
        redirected = false
        pageFinished = false
        host.updateNavigationIcon()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // True only if no override query happened since onPageStarted. A redirect keeps this false
        // until a later page finishes cleanly.
        pageFinished = !redirected
        host.updateNavigationIcon()
    }
}
