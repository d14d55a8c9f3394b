package webview

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.lorvinix.lorvinix.view.activity.webview.simplewebview.SimpleWebViewActivity

/**
 * Shows the page's loading progress on the activity's progress bar and hides the bar once the
 * page has fully loaded.
 */
class ProgressWebChromeClient(private val activity: SimpleWebViewActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        activity.progressBar.progress = newProgress
        activity.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
    }
}
