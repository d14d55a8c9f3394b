/*
 * Contract for a web view presenter that loads pages, decides URL overrides and picks files.
 */
package app.presenter2

import app.mvp.Lifecycle2

interface HybridWebViewContract : Lifecycle2 {
  fun loadUrl(url: String)
  fun shouldOverrideUrl(url: String, isUserGesture: Boolean, isRedirect: Boolean, isSubframe: Boolean): Boolean
  fun pickFiles(acceptTypes: Array<out String>)
}
