/*
 * Shows one URL from the intent in a WebView with a close button and a reload menu item. onCreate
 * binds the views, installs the progress, page and back handlers, clears cookies, and then loads
 * the URL with headers from buildRequestHeaders. Cookies are cleared again on destroy, before the
 * WebView itself is destroyed.
 */
package com.lorvinix.lorvinix.view.activity.webview.simplewebview

import app.core.CurrentUserManager
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.DeepLinkPatterns
import dagger.hilt.android.AndroidEntryPoint
import java.net.URL
import javax.inject.Inject
import toolbar.ToolbarHelper
import webview.BackPressCallback
import com.lorvinix.lorvinix.view.activity.webview.simplewebview.BaseWebViewActivity
import webview.ProgressWebChromeClient
import webview.WebViewClientImpl

@AndroidEntryPoint
class SimpleWebViewActivity : BaseWebViewActivity() {

	/**
	 * Bound in onCreate; reload and onDestroy rely on onCreate having run.
	 */
	lateinit var webView: WebView
	lateinit var progressBar: ProgressBar
	lateinit var toolbar: Toolbar

	@Inject
	lateinit var currentUserManager: CurrentUserManager

	override fun reload() {
		super.reload()
		webView.reload()
	}

	override fun getScreenName(): String = "Simple WebView"
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_simple_web_view)
		toolbar = findViewById(R.id.toolbar)
		progressBar = findViewById(R.id.progressBar)
		webView = findViewById(R.id.webView)
		ToolbarHelper.setupToolbar(this, toolbar)
		toolbar.setNavigationIcon(R.drawable.appbar_close)
		toolbar.setNavigationOnClickListener { finish() }
		toolbar.inflateMenu(R.menu.toolbar_tertiary_menu)
		toolbar.setOnMenuItemClickListener { item ->
			when (item.itemId) {
				R.id.action_reload -> {
					reload()
					true
				}
				else -> false
			}
		}
		progressBar.max = 100
		progressBar.progress = 0
		val webSettings = webView.settings
		webSettings.javaScriptEnabled = true
		webSettings.domStorageEnabled = true
		webView.webChromeClient = ProgressWebChromeClient(this)
		webView.webViewClient = WebViewClientImpl(this)
		onBackPressedDispatcher.addCallback(BackPressCallback(this))
		// An absent or empty URL leaves the page blank. Otherwise cookies are cleared and flushed
		// first, so the load carries none from earlier pages.
		intent.getStringExtra("TARGET_URL")
			?.takeIf { it.isNotEmpty() }
			?.let { url ->
				CookieManager.getInstance().removeAllCookies(null)
				CookieManager.getInstance().flush()
				webView.loadUrl(
					url,
					buildRequestHeaders(url, true)
				)
			}
	}

	override fun onDestroy() {
		super.onDestroy()
		// clear cookie webView
		CookieManager.getInstance().removeAllCookies(null)
		CookieManager.getInstance().flush()
		webView.destroy()
	}

	/**
	 * Client headers and language are added when the intent flag is set or the host passes
	 * isLorviNixHost. The token also needs a stored token and shouldAttachToken. Example: an
	 * unmatched host without the flag gets an empty map.
	 */
	fun buildRequestHeaders(url: String, shouldAttachToken: Boolean): HashMap<String, String> {
		val shouldAttachCredential = intent.getBooleanExtra("SHOULD_ATTACH_SV_CREDENTIAL", false)
		val isLorviNix = URL(url).host.let { isLorviNixHost(it) }
		return hashMapOf<String, String>().apply {
			if (shouldAttachCredential || isLorviNix) {
				this["X-CLIENT-ID"] = "YOUR_CLIENT_ID"
				this["X-CLIENT-SECRET"] = "YOUR_CLIENT_SECRET"
				this["X-LANGUAGE"] = languageManager().currentLanguage().xLanguage
				currentUserManager.token?.let { token ->
					if (shouldAttachToken) {
						this["X-TOKEN"] = token
					}
				}
			}
		}
	}

	/**
	 * A match counts only if it ends at the host's last character and starts at index 0, right
	 * after a dot, or with a dot. If the pattern matched "x.com", then "a.x.com" passes and
	 * "ax.com" fails.
	 */
	private fun isLorviNixHost(host: String): Boolean =
		DeepLinkPatterns.lorviNixHostPattern.findAll(host).any { match ->
			match.range.last == host.length - 1 &&
					(match.range.first == 0 || host[match.range.first - 1] == '.' || match.value.startsWith("."))
		}
}
