/*
 * Decodes the target carried after "?url=" in the incoming link, starts one screen for it and
 * closes. Http targets go, in order, to the hybrid web view (a hybrid host, or the app host with a
 * /pages/ path), a native or home screen for app and deep-link hosts, an outside viewer for
 * external hosts, or else the simple web view. Other targets open as https links.
 */
package com.lorvinix.lorvinix.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.lorvinix.lorvinix.utils.DeepLinkPatterns.DeepLinkTarget
import com.lorvinix.lorvinix.view.activity.editdetail.user.UserEditActivity
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.mailbinding.MailBindingActivity
import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.activity.webview.simplewebview.SimpleWebViewActivity
import java.net.URL

class WebLinkNavigatorActivity : Activity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val uri = intent.data ?: return
		val uriString = uri.toString()
		val targetUrl = uriString.split("?url=").takeIf { it.size == 2 }?.getOrNull(1)?.let { Uri.decode(it) } ?: return
		if (targetUrl.startsWith("http")) {
			val encodedString = URL(targetUrl)
			val encodedUri = Uri.parse(targetUrl)
			val shouldOpenHybrid = encodedUri.host?.let {
				DeepLinkPatterns.hybridHostPattern.containsMatchIn(it) ||
						(DeepLinkPatterns.lorviNixHostPattern.containsMatchIn(it) && encodedUri.path?.startsWith("/pages/") == true)
			} ?: false
			if (shouldOpenHybrid) {
				startActivity(
					Intent(this, HybridWebViewActivity::class.java).apply {
						putExtra("BUNDLE_KEY_INITIAL_URL", targetUrl)
					}
				)
				// Returning here keeps the routing below from starting a second screen.
				finish()
				return
			}
			val parsedUri = Uri.parse(targetUrl)
			if (parsedUri.host?.let {
					DeepLinkPatterns.lorviNixHostPattern.containsMatchIn(it) || DeepLinkPatterns.deepLinkHostPattern.containsMatchIn(it)
				} == true) {
				// The first enum target, in declaration order, whose regex matches anywhere in the
				// full URL wins.
				val deepLinkTarget = DeepLinkTarget.values().firstOrNull {
					it.regex.find(targetUrl) != null
				}
				when (deepLinkTarget) {
					DeepLinkTarget.PhoneBinding -> {
						// 處理手機綁定頁面的深層連結
						startActivity(
							Intent(this, PhoneBindingActivity::class.java)
						)
					}
					DeepLinkTarget.MailBinding -> {
						// 處理郵箱綁定頁面的深層連結
						startActivity(
							Intent(this, MailBindingActivity::class.java)
						)
					}
					DeepLinkTarget.EditProfile -> {
						// 處理編輯個人資料頁面的深層連結
						startActivity(
							Intent(this, UserEditActivity::class.java)
						)
					}
					null -> {
						// 沒有對應的深層連結時以 HybridWebView 開啟
						startActivity(
							Intent(this, HybridWebViewActivity::class.java).apply {
								putExtra("BUNDLE_KEY_INITIAL_URL", targetUrl)
							}
						)
					}
					else -> {
						// 繼續解析其他深層連結
						val intent = Intent(this, HomeActivity::class.java).apply {
							// Any other matched target reaches the home screen as the full decoded
							// URL in the intent data.
							data = Uri.parse(targetUrl)
						}
						startActivity(intent)
					}
				}
			} else if (encodedString.host.let {
					// External hosts are handed to whichever app handles ACTION_VIEW.
					DeepLinkPatterns.externalHostPattern1.containsMatchIn(it) ||
					DeepLinkPatterns.externalHostPattern2.containsMatchIn(it) ||
							DeepLinkPatterns.externalHostPattern3.containsMatchIn(it)
				}
			) {
				// 處理外部連結
				startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)))
			} else {
				// 處理需要在 WebView 中打開的連結
				startActivity(
					Intent(this, SimpleWebViewActivity::class.java).apply {
						putExtra("TARGET_URL", targetUrl)
					}
				)
			}
		} else {
			// 確保連結以 HTTPS 開頭
			startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("https://$targetUrl") })
		}
		// Each routed branch ends here, so this activity does not stay on the back stack.
		finish()
	}
}
