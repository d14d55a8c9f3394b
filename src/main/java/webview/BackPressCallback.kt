package webview

import androidx.activity.OnBackPressedCallback
import com.lorvinix.lorvinix.view.activity.webview.simplewebview.SimpleWebViewActivity

/**
 * Back goes to the previous page of the web view's history, and closes the screen on the first
 * page.
 */
class BackPressCallback(private val activity: SimpleWebViewActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack()
        } else {
            activity.finish()
        }
    }
}
