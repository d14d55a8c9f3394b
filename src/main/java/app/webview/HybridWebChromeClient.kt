/*
 * Updates the hosting web view fragment's toolbar when a page title arrives. It also sends file
 * chooser requests to the host's presenter and stores the WebView's file path callback on the
 * host.
 */
package app.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import app.ui.listeners.DispatchClickListener
import app.util.applyStatusBarPadding
import app.util.setVisible
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewFragment

/**
 * An extended WebChromeClient class that is mainly responsible for custom UI update.
 *
 * @param host the hosting fragment that provides context for the current webview
 */
class HybridWebChromeClient(private val host: HybridWebViewFragment) : WebChromeClient() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        host.run {
            // Does nothing when the fragment is detached or the title is null or empty, so the
            // panel keeps its previous state.
            if (isAdded && !title.isNullOrEmpty()) {
                updateNavigationIcon()
                applyStatusBarPadding(requireBaseActivity(), binding.panelBinding.root).also {
                    binding.panelBinding.root.setVisible()
                    binding.panelBinding.panelView.findViewById<Toolbar>(R.id.toolbar).title = title
                    binding.panelBinding.panelView.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(DispatchClickListener(this, 22))
                }
            }
        }
    }

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        host.run {
            // With null params no pick is requested, yet the callback is still stored.
            fileChooserParams?.let { presenter.pickFiles(it.acceptTypes) }
            this.filePathCallback = filePathCallback
        }
        // Returning true tells the WebView the request is handled, so the stored callback has to
        // be answered later.
        return true
    }

}
